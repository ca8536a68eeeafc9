/*
 * Gson type token for JsonElement, letting Gson parse into an untyped JSON tree.
 */
package com.quareren.rummy.ui.game.viewModel

import com.google.gson.JsonElement
import com.google.gson.reflect.TypeToken

class RestoreGameStateJsonElementTypeToken : TypeToken<JsonElement>()

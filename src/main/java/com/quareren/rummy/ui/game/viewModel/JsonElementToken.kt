/*
 * Gson type token that carries the full generic JsonElement type.
 */
package com.quareren.rummy.ui.game.viewModel

import com.google.gson.JsonElement
import com.google.gson.reflect.TypeToken

class JsonElementToken : TypeToken<JsonElement>()

/*
 * Gson type token that captures JsonElement as the type to parse.
 */
package com.quareren.rummy.ui.game.viewModel

import com.google.gson.JsonElement
import com.google.gson.reflect.TypeToken

class DropEmitJsonElementTypeToken : TypeToken<JsonElement>()

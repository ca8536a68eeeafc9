package com.quareren.rummy.ui.game.viewModel

import com.google.gson.JsonElement
import com.google.gson.reflect.TypeToken

/**
 * Gson type token for reading raw JSON into a JsonElement.
 */
class JsonElementTypeToken : TypeToken<JsonElement>()

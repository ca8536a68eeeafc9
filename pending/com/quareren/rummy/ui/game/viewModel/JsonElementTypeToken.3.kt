package com.quareren.rummy.ui.game.viewModel

import com.google.gson.JsonElement
import com.google.gson.reflect.TypeToken

/**
 * Subclass that fixes JsonElement as the generic type for Gson.
 */
class JsonElementTypeToken : TypeToken<JsonElement>()

package com.quareren.rummy.ui.game.viewModel

import com.google.gson.JsonElement
import com.google.gson.reflect.TypeToken

/**
 * Named subclass that fixes JsonElement as the generic type Gson reads.
 */
class JsonElementTypeToken : TypeToken<JsonElement>()

package com.quareren.rummy.ui.game.viewModel

import com.google.gson.JsonElement
import com.google.gson.reflect.TypeToken

/**
 * The subclass keeps JsonElement as a runtime generic type, read through type.
 */
@Suppress("unused")
class JsonElementTypeToken : TypeToken<JsonElement>()

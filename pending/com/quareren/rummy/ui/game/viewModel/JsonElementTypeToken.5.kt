package com.quareren.rummy.ui.game.viewModel

import com.google.gson.JsonElement
import com.google.gson.reflect.TypeToken

/**
 * Gson target type for parsing the stored loginInfo string into a JsonElement tree.
 */
class JsonElementTypeToken : TypeToken<JsonElement>()

package com.quareren.rummy.ui.game.viewModel

import com.google.gson.JsonElement
import com.google.gson.reflect.TypeToken

/**
 * Subclass keeps the JsonElement type at runtime for Gson parsing.
 */
class PointsJsonElementToken : TypeToken<JsonElement>() {}

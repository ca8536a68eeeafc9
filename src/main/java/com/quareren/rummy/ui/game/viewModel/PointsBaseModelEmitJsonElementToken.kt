/*
 * Gson type token that keeps JsonElement as the generic type for parsing.
 */
package com.quareren.rummy.ui.game.viewModel

import com.google.gson.JsonElement
import com.google.gson.reflect.TypeToken

class PointsBaseModelEmitJsonElementToken : TypeToken<JsonElement>()

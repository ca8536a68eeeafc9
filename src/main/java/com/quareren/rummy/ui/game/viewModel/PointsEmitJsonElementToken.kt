/*
 * Gson type token that captures JsonElement as a parse target.
 */
package com.quareren.rummy.ui.game.viewModel

import com.google.gson.JsonElement
import com.google.gson.reflect.TypeToken

class PointsEmitJsonElementToken : TypeToken<JsonElement>()

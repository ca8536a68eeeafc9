/*
 * Gson type token whose captured type is the non-null JsonElement class.
 */
package com.quareren.rummy.ui.game.viewModel

import com.google.gson.JsonElement
import com.google.gson.reflect.TypeToken

class PointsGameViewModel25Token : TypeToken<JsonElement>() {
}

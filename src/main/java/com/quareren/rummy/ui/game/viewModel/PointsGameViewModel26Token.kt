/*
 * Gson type token for JsonElement?; Kotlin nullability is erased, so the captured Java type is
 * plain JsonElement.
 */
package com.quareren.rummy.ui.game.viewModel

import com.google.gson.JsonElement
import com.google.gson.reflect.TypeToken

class PointsGameViewModel26Token : TypeToken<JsonElement?>() {
}

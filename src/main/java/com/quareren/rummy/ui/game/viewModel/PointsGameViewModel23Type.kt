/*
 * Named Gson TypeToken that carries the nullable JsonElement type for deserialization.
 */
package com.quareren.rummy.ui.game.viewModel

import com.google.gson.JsonElement
import com.google.gson.reflect.TypeToken

class PointsGameViewModel23Type : TypeToken<JsonElement?>()

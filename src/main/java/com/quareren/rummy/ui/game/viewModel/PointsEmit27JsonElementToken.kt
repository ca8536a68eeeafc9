/*
 * Subclasses Gson's TypeToken so JsonElement is available as a runtime Type.
 */
package com.quareren.rummy.ui.game.viewModel

import com.google.gson.JsonElement
import com.google.gson.reflect.TypeToken

class PointsEmit27JsonElementToken : TypeToken<JsonElement>()

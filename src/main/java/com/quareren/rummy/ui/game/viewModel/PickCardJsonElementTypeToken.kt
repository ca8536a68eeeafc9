/*
 * Captures JsonElement as a runtime type so Gson can parse a raw JSON tree.
 */
package com.quareren.rummy.ui.game.viewModel

import com.google.gson.JsonElement
import com.google.gson.reflect.TypeToken

internal class PickCardJsonElementTypeToken : TypeToken<JsonElement>()

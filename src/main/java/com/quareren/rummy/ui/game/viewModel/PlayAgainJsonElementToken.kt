/*
 * Gson type token whose type is JsonElement.
 */
package com.quareren.rummy.ui.game.viewModel

import com.google.gson.JsonElement
import com.google.gson.reflect.TypeToken

class PlayAgainJsonElementToken : TypeToken<JsonElement>()

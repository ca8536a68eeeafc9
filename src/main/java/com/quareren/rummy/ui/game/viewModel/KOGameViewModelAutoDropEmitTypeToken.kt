/*
 * Gson TypeToken subclass naming JsonElement as the type to read.
 */
package com.quareren.rummy.ui.game.viewModel

import com.google.gson.JsonElement
import com.google.gson.reflect.TypeToken

class KOGameViewModelAutoDropEmitTypeToken : TypeToken<JsonElement>()

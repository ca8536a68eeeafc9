package com.quareren.rummy.ui.game.viewModel

import com.google.gson.JsonElement
import com.google.gson.reflect.TypeToken

/**
 * The same JsonElement type as CutCardsElementToken; either can be passed to fromJson.
 */
internal class CutCardsResponseToken : TypeToken<JsonElement>()

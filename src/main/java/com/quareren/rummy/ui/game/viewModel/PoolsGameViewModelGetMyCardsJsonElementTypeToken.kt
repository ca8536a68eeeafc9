/*
 * Gives Gson the JsonElement type through the TypeToken's type property.
 */
package com.quareren.rummy.ui.game.viewModel

import com.google.gson.JsonElement
import com.google.gson.reflect.TypeToken

class PoolsGameViewModelGetMyCardsJsonElementTypeToken : TypeToken<JsonElement>()

/*
 * Provides a Gson type token whose captured type is JsonElement.
 */
package com.quareren.rummy.ui.game.viewModel

import com.google.gson.JsonElement
import com.google.gson.reflect.TypeToken

/**
 * Subclassing lets TypeToken read JsonElement from its superclass type argument.
 */
class PoolLeaderboardJsonElementToken : TypeToken<JsonElement>()

package com.quareren.rummy.ui.game.viewModel

import com.google.gson.reflect.TypeToken
import com.quareren.rummy.ui.game.model.LeaderboardPlayer

/**
 * Subclass keeps the List element type at runtime for Gson deserialization.
 */
class LeaderboardPlayersTypeToken1 : TypeToken<List<LeaderboardPlayer>>() {
}

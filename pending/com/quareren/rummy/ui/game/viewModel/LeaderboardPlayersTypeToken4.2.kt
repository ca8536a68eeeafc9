package com.quareren.rummy.ui.game.viewModel

import com.google.gson.reflect.TypeToken
import com.quareren.rummy.ui.game.model.LeaderboardPlayer

/**
 * Captures List<LeaderboardPlayer> as a runtime type, which erasure would otherwise drop.
 */
class LeaderboardPlayersTypeToken4 : TypeToken<List<LeaderboardPlayer>>() {
}

package com.quareren.rummy.ui.game.viewModel

import com.google.gson.reflect.TypeToken
import com.quareren.rummy.ui.game.model.LeaderboardPlayer

/**
 * Captures List<LeaderboardPlayer> so each element deserializes as LeaderboardPlayer.
 */
class PoolsLeaderboardPlayerListToken2 : TypeToken<List<LeaderboardPlayer>>()

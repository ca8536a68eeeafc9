package com.quareren.rummy.ui.game.viewModel

import com.google.gson.reflect.TypeToken
import com.quareren.rummy.ui.game.model.LeaderboardPlayer

/**
 * Keeps LeaderboardPlayer as the list element type for Gson.
 */
class PoolsLeaderboardPlayerListToken1 : TypeToken<List<LeaderboardPlayer>>()

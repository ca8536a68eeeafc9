package com.quareren.rummy.ui.game.viewModel

import com.google.gson.reflect.TypeToken
import com.quareren.rummy.ui.game.model.LeaderboardPlayer

/**
 * Keeps LeaderboardPlayer as the list element type despite erasure.
 */
class PoolsLeaderboardPlayerListToken3 : TypeToken<List<LeaderboardPlayer>>()

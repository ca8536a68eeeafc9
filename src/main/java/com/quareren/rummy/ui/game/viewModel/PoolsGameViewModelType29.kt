package com.quareren.rummy.ui.game.viewModel

import com.google.gson.reflect.TypeToken
import com.quareren.rummy.ui.game.model.LeaderboardPlayer

/**
 * Keeps LeaderboardPlayer as the list element type despite erasure.
 */
class PoolsGameViewModelType29 : TypeToken<List<LeaderboardPlayer>>()

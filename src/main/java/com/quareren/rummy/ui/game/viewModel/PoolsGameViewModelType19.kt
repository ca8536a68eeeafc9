package com.quareren.rummy.ui.game.viewModel

import com.google.gson.reflect.TypeToken
import com.quareren.rummy.ui.game.model.LeaderboardPlayer

/**
 * Captures List<LeaderboardPlayer> so each element deserializes as LeaderboardPlayer.
 */
class PoolsGameViewModelType19 : TypeToken<List<LeaderboardPlayer>>()

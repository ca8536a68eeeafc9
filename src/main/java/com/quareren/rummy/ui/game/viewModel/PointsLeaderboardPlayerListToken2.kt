package com.quareren.rummy.ui.game.viewModel

import com.google.gson.reflect.TypeToken
import com.quareren.rummy.ui.game.model.LeaderboardPlayer

/**
 * Keeps the List<LeaderboardPlayer> type for Gson deserialization despite erasure.
 */
internal class PointsLeaderboardPlayerListToken2 : TypeToken<List<LeaderboardPlayer>>()

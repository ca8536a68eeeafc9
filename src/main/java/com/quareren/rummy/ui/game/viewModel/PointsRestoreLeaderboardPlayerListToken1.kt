package com.quareren.rummy.ui.game.viewModel

import com.google.gson.reflect.TypeToken
import com.quareren.rummy.ui.game.model.LeaderboardPlayer

/**
 * Captures List<LeaderboardPlayer> for Gson, since a class literal loses the element type.
 */
class PointsRestoreLeaderboardPlayerListToken1 : TypeToken<List<LeaderboardPlayer>>()

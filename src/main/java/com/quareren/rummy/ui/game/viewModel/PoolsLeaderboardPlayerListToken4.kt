package com.quareren.rummy.ui.game.viewModel

import com.google.gson.reflect.TypeToken
import com.quareren.rummy.ui.game.model.LeaderboardPlayer

/**
 * Subclass captures List<LeaderboardPlayer> for typed Gson list deserialization.
 */
class PoolsLeaderboardPlayerListToken4 : TypeToken<List<LeaderboardPlayer>>()

package com.quareren.rummy.ui.game.viewModel

import com.google.gson.reflect.TypeToken
import com.quareren.rummy.ui.game.model.LeaderboardPlayer

/**
 * Gson type token that keeps the List<LeaderboardPlayer> element type through erasure.
 */
class KOLeaderboardPlayerListToken2 : TypeToken<List<LeaderboardPlayer>>()

/*
 * Gson type token carrying the full List<LeaderboardPlayer> type, which erasure would otherwise
 * lose.
 */
package com.quareren.rummy.ui.game.viewModel

import com.google.gson.reflect.TypeToken
import com.quareren.rummy.ui.game.model.LeaderboardPlayer

class LeaderboardPlayerListToken2 : TypeToken<List<LeaderboardPlayer>>()

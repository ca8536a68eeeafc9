/*
 * Gson type token capturing the generic leaderboard player list type.
 */
package com.quareren.rummy.ui.game.viewModel

import com.google.gson.reflect.TypeToken
import com.quareren.rummy.ui.game.model.LeaderboardPlayer

class LeaderboardTypeToken4 : TypeToken<List<LeaderboardPlayer>>()

/*
 * Gson type token for parsing JSON into a leaderboard player list.
 */
package com.quareren.rummy.ui.game.viewModel

import com.google.gson.reflect.TypeToken
import com.quareren.rummy.ui.game.model.LeaderboardPlayer

class LeaderboardTypeToken3 : TypeToken<List<LeaderboardPlayer>>()

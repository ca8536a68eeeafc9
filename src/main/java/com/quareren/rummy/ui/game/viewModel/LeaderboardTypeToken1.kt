/*
 * Gson type token for deserializing a list of leaderboard players.
 */
package com.quareren.rummy.ui.game.viewModel

import com.google.gson.reflect.TypeToken
import com.quareren.rummy.ui.game.model.LeaderboardPlayer

class LeaderboardTypeToken1 : TypeToken<List<LeaderboardPlayer>>()

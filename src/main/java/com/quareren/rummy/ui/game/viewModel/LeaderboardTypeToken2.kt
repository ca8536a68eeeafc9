/*
 * Gson type token describing a list of leaderboard players for deserialization.
 */
package com.quareren.rummy.ui.game.viewModel

import com.google.gson.reflect.TypeToken
import com.quareren.rummy.ui.game.model.LeaderboardPlayer

class LeaderboardTypeToken2 : TypeToken<List<LeaderboardPlayer>>()

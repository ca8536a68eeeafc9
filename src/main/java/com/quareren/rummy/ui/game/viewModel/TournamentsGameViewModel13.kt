/*
 * Passes Gson the List<LeaderboardPlayer> type, whose element type erasure would drop.
 */
package com.quareren.rummy.ui.game.viewModel

import com.google.gson.reflect.TypeToken
import com.quareren.rummy.ui.game.model.LeaderboardPlayer

class TournamentsGameViewModel13 : TypeToken<List<LeaderboardPlayer>>()

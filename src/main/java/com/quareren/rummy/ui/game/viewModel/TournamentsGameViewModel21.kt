/*
 * Keeps List<LeaderboardPlayer> at runtime through the TypeToken superclass signature for Gson.
 */
package com.quareren.rummy.ui.game.viewModel

import com.google.gson.reflect.TypeToken
import com.quareren.rummy.ui.game.model.LeaderboardPlayer

class TournamentsGameViewModel21 : TypeToken<List<LeaderboardPlayer>>()

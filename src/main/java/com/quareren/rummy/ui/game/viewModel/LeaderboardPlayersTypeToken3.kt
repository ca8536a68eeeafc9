/*
 * Captures the generic type List<LeaderboardPlayer> as a Gson TypeToken for parsing.
 */
package com.quareren.rummy.ui.game.viewModel

import com.google.gson.reflect.TypeToken
import com.quareren.rummy.ui.game.model.LeaderboardPlayer

class LeaderboardPlayersTypeToken3: TypeToken<List<LeaderboardPlayer>>()

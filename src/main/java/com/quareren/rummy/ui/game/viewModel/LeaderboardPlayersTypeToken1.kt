/*
 * Gson TypeToken that captures List<LeaderboardPlayer> so the generic type survives
 * deserialization.
 */
package com.quareren.rummy.ui.game.viewModel

import com.google.gson.reflect.TypeToken
import com.quareren.rummy.ui.game.model.LeaderboardPlayer

class LeaderboardPlayersTypeToken1: TypeToken<List<LeaderboardPlayer>>()

/*
 * Gson TypeToken for List<LeaderboardPlayer>, keeping the element type for deserialization.
 */
package com.quareren.rummy.ui.game.viewModel

import com.google.gson.reflect.TypeToken
import com.quareren.rummy.ui.game.model.LeaderboardPlayer

class LeaderboardPlayersTypeToken2: TypeToken<List<LeaderboardPlayer>>()

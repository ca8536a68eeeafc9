/*
 * Gson type token that keeps List<LeaderboardPlayer> as a generic type for parsing.
 */
package com.quareren.rummy.ui.game.viewModel

import com.google.gson.reflect.TypeToken
import com.quareren.rummy.ui.game.model.LeaderboardPlayer

class LeaderboardPlayerListTypeTokenA : TypeToken<List<LeaderboardPlayer>>()

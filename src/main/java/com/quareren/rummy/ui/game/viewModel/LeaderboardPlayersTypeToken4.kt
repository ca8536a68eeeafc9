/*
 * Gson TypeToken subclass recording List<LeaderboardPlayer> for generic JSON deserialization.
 */
package com.quareren.rummy.ui.game.viewModel

import com.google.gson.reflect.TypeToken
import com.quareren.rummy.ui.game.model.LeaderboardPlayer

class LeaderboardPlayersTypeToken4: TypeToken<List<LeaderboardPlayer>>()

/*
 * A TypeToken subclass carrying List<LeaderboardPlayer> so Gson knows the element type.
 */
package com.quareren.rummy.ui.game.view

import com.google.gson.reflect.TypeToken
import com.quareren.rummy.ui.game.model.LeaderboardPlayer

class LeaderboardPlayersToken6 : TypeToken<List<LeaderboardPlayer>>()

/*
 * Gson type token that keeps the List<LeaderboardPlayer> element type at runtime.
 */
package com.quareren.rummy.ui.game.viewModel

import com.google.gson.reflect.TypeToken
import com.quareren.rummy.ui.game.model.LeaderboardPlayer

private class LeaderboardTypeOne : TypeToken<List<LeaderboardPlayer>>()

/*
 * A second Gson type token for List<LeaderboardPlayer>, the same as LeaderboardTypeOne.
 */
package com.quareren.rummy.ui.game.viewModel

import com.google.gson.reflect.TypeToken
import com.quareren.rummy.ui.game.model.LeaderboardPlayer

private class LeaderboardTypeTwo : TypeToken<List<LeaderboardPlayer>>()

/*
 * Fetches the current pool's games through the view model and passes the decoded rounds to the
 * last-hand leaderboard fragment, accepting a JSON structure or a string that holds JSON.
 */
package com.quareren.rummy.ui.game.view

import com.github.salomonbrys.kotson.fromJson
import com.github.salomonbrys.kotson.string
import com.quareren.rummy.extensions.gson
import com.quareren.rummy.extensions.toJsonTree
import com.quareren.rummy.ui.game.model.LastHandRoundItem
import java.util.ArrayList

class LoadPoolGamesAction(private val fragment: PoolsGameFragment) : () -> Unit {
    override fun invoke() {
        fragment.viewModel.getPoolGames(
            fragment.viewModel.poolId,
            "pools"
        ) { gameList ->
            if (gameList.size() == 0) return@getPoolGames

            // Parse the rounds, falling back to parsing the raw element on failure
            var gameListReal: ArrayList<LastHandRoundItem> = try {
                // A primitive element is read as text and parsed into a tree before decoding.
                if ((gameList.isJsonObject || gameList.isJsonArray)) {
                    gson.fromJson<ArrayList<LastHandRoundItem>>(gameList)
                } else gson.fromJson(gameList.string.toJsonTree())
            } catch (e: Exception) {
                gson.fromJson<ArrayList<LastHandRoundItem>>(gameList)
            }

            if (gameListReal.isNotEmpty() && gameListReal.size != 1) gameListReal = ArrayList(gameListReal)

            fragment.lastHandLeaderboardFragment.setRoundList(gameListReal)
        }
    }
}

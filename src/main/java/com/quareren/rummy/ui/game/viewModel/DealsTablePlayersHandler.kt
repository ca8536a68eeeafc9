/*
 * Applies a table players update to the game view model on the main thread. On success it parses
 * the player list and, in watch mode, adds the user's own entry. It then sets each player's status
 * and points and publishes the list to _players. Last, it sets _dropEnabled if the current user
 * has dropped or made an invalid show. On failure it shows the response description.
 */
package com.quareren.rummy.ui.game.viewModel

import com.github.salomonbrys.kotson.fromJson
import com.github.salomonbrys.kotson.string
import com.quareren.rummy.base.AnyModel
import com.quareren.rummy.extensions.getGson
import com.quareren.rummy.extensions.serverLogger
import com.quareren.rummy.extensions.toJsonTree
import com.quareren.rummy.ui.game.model.Droptype
import com.quareren.rummy.ui.game.model.LeaderboardPlayer
import com.quareren.rummy.ui.game.model.Player

class DealsTablePlayersHandler(
    val payload: Any,
    val gameViewModel: DealsGameViewModel
) : () -> Unit {
    override fun invoke() {
        val response = payload as AnyModel
        serverLogger("receiving event name: ${"tablePlayers"} value: $response", gameViewModel.tableId, gameViewModel.gameUid)
        if (response.success) {
            // If that parse throws, info itself is handed to Gson a second time.
            val players = try {
                // A primitive info carries the player list as a JSON string
                getGson().fromJson<MutableList<Player>>(
                    if (response.info.isJsonObject || response.info.isJsonArray) response.info else response.info.string.toJsonTree()
                )
            } catch (ex: Exception) {
                getGson().fromJson<MutableList<Player>>(response.info)
            }
            // userTableDetails must be non-null here, otherwise !! throws.
            if (gameViewModel.userTableDetails!!.inWatchMode) {
                players.add(gameViewModel.userTableDetails!!)
            }
            for (player in players) {
                if (player.status == null) {
                    player.status = "ACTIVE"
                }
                // Points default to -1 and take the leaderboard's totalPoints for the same
                // userUniqueId, so a player with 40 there gets 40.
                player.points = -1
                gameViewModel._leaderboardPlayers.data?.takeIf { it.isNotEmpty() }?.let { list ->
                    list.find { it.userUniqueId == player.userUniqueId }?.let {
                        player.points = it.totalPoints
                    }
                }
                // With several opponents, opponentName ends up as the last non-user player's name.
                if (gameViewModel.userId != player.userUniqueId) {
                    gameViewModel.opponentName = player.userName
                }
            }
            gameViewModel._players.data = players
            val currentPlayer = players.find { it.userUniqueId == gameViewModel.userId }
            if (currentPlayer != null) {
                // DROP is checked before INVALID_SHOW; with neither status, _dropEnabled keeps its
                // previous value.
                if (currentPlayer.status == "DROP") {
                    gameViewModel._dropEnabled.data = Droptype.DROPPED to true
                    return
                }
                if (currentPlayer.status == "INVALID_SHOW") {
                    gameViewModel._dropEnabled.data = Droptype.WRONG_SHOW to true
                    return
                }
            }
        } else {
            gameViewModel._showMsg.data = response.description
        }
    }

}

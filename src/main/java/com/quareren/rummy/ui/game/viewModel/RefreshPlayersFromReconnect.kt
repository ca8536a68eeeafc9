/*
 * Rebuilds the player list from a reconnect response. It takes the table users, plus the current
 * user when in watch mode, gives each a default ACTIVE status and its leaderboard total points,
 * then publishes the list sorted by seat.
 */
package com.quareren.rummy.ui.game.viewModel

import com.quareren.rummy.ui.game.model.Player
import com.quareren.rummy.ui.game.model.ReconnectGame

internal class RefreshPlayersFromReconnect(
    private val viewModel: DealsGameViewModel,
    private val reconnectResponse: ReconnectGame
) : Function0<Unit> {
    override fun invoke() {
        val players = reconnectResponse.info.tableUsers.toMutableList()
        if (viewModel.userTableDetails!!.inWatchMode) {
            players.add(viewModel.userTableDetails!!)
        }
        players.forEach { player ->
            if (player.status == null) player.status = "ACTIVE"
            // Points stay -1 when the leaderboard is null or empty, or has no entry for this
            // player.
            player.points = -1

            val leaderboardPlayers = viewModel._leaderboardPlayers.data

            if (!leaderboardPlayers.isNullOrEmpty()) {
                val leaderboardData = leaderboardPlayers.firstOrNull {
                    it.userUniqueId == player.userUniqueId
                }

                if (leaderboardData != null) {
                    player.points = leaderboardData.totalPoints
                }
            }
        }
        viewModel._players.data = players.sortedWith(SeatNoComparator<Player>()).toMutableList()
    }
}

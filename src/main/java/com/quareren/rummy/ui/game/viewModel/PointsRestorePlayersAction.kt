/*
 * Rebuilds the player list after a reconnect, but only once the local user's table details and
 * status are known. Watching users from the response are dropped, and the local user is re-added
 * if watching. Each player then gets a default status, inplay amounts and leaderboard points. A
 * stable sort then moves watchers to the end while others keep the server order.
 */
package com.quareren.rummy.ui.game.viewModel

import com.quareren.rummy.ui.game.model.ReconnectGame

class PointsRestorePlayersAction(private val viewModel: PointsGameViewModel, private val reconnectResponse: ReconnectGame) :
    () -> Unit {
        override operator fun invoke() {
            if (viewModel.userTableDetails != null && viewModel.userTableDetails!!.status != null) {
                viewModel._players.data = 
                    reconnectResponse.info.tableUsers
                        .filter { it.inWatchMode.not() }
                        .toMutableList().apply {
                            // The local user is appended only when watching, since the filter
                            // above removed every watcher from the response.
                            if (viewModel.userTableDetails?.inWatchMode == true) viewModel.userTableDetails!!.let { add(it) }
                        }.onEach {
                            if (it.status == null) {
                                it.status = "ACTIVE"
                            }
                            // Points default to -1 and are replaced by totalPoints only when a
                            // non-empty leaderboard holds the same userUniqueId.
                            it.points = -1
                            it.inPlayAmt =
                                reconnectResponse.info.inplayAmounts?.find { amt -> amt.userUniqueId == it.userUniqueId }?.inPlayAmount
                            it.inplayAmounts = reconnectResponse.info.inplayAmounts?.find { amt -> amt.userUniqueId == it.userUniqueId }
                            val leaderboardPlayers = viewModel._leaderboardPlayers.data
                            if (!leaderboardPlayers.isNullOrEmpty()) {
                                leaderboardPlayers.find { leaderboard -> leaderboard.userUniqueId == it.userUniqueId }?.let { leaderboard ->
                                    it.points = leaderboard.totalPoints
                                }
                            }
                        }.sortedBy { if (it.inWatchMode) 1 else 0 }
                        .toMutableList()
                
            }
        }
    }

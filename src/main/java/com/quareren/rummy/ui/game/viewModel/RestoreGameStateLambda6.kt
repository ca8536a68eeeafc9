/*
 * Rebuilds the player list after a reconnect. It takes the server's table users and appends the
 * local user in watch mode. Each entry gets a missing status set to ACTIVE and its points taken
 * from the leaderboard. The list is then published sorted by seat.
 */
package com.quareren.rummy.ui.game.viewModel

import com.quareren.rummy.ui.game.model.ReconnectGame

class RestoreGameStateLambda6(
    private val viewModel: KOGameViewModel,
    private val reconnectResponse: ReconnectGame
) : () -> Unit {
    override fun invoke() {
        viewModel._players.data = 
            (reconnectResponse.info.tableUsers
                .toMutableList()
                .apply {
                    // The !! requires userTableDetails to be set before invoke runs.
                    viewModel.userTableDetails!!.let {
                        if (it.inWatchMode) {
                            add(it)
                        }
                    }
                })
                .onEach { tableDetails ->
                    if (tableDetails.status == null) tableDetails.status = "ACTIVE"
                    // Points stay -1 when the leaderboard is null, empty or lacks this
                    // userUniqueId; a match with totalPoints 40 gives 40.
                    tableDetails.points = -1
                    viewModel._leaderboardPlayers.data?.let {
                        if (it.isNotEmpty()) {
                            it.firstOrNull { user -> user.userUniqueId == tableDetails.userUniqueId }
                                ?.let { user ->
                                    tableDetails.points = user.totalPoints
                                }
                        }
                    }
                }.sortedWith(PlayerSeatComparator()) .toMutableList()
        
    }
}

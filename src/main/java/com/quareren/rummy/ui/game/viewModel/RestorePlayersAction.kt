/*
 * Rebuilds the player list after a reconnect. It starts from the reconnect's table users and adds
 * the user's own entry in watch mode. Each player's status, rejoin count and points are filled in,
 * and the list is published sorted by seat. The Ref holders are read when invoked, so values set
 * after construction are used.
 */
package com.quareren.rummy.ui.game.viewModel

import com.quareren.rummy.extensions.log
import com.quareren.rummy.ui.game.model.LeaderboardPlayer
import com.quareren.rummy.ui.game.model.ReconnectGame
import com.quareren.rummy.ui.game.model.RejoinCountUser
import kotlin.jvm.internal.Ref

internal class RestorePlayersAction(
    val viewModel: PoolsGameViewModel,
    val reconnectResponse: ReconnectGame,
    val rejoinCountsList: Ref.ObjectRef<ArrayList<RejoinCountUser>>,
    val leaderboardPlayers: Ref.ObjectRef<List<LeaderboardPlayer>>
) : () -> Unit {
    override fun invoke() {
        val data = viewModel._players
        val players = reconnectResponse.info.tableUsers.toMutableList()
        val rejoinCountsList = rejoinCountsList
        val leaderboardPlayers = leaderboardPlayers
        // userTableDetails must be non-null here, or the !! throws. Watch-mode users are not among
        // tableUsers, so they are added.
        if (viewModel.userTableDetails!!.inWatchMode) {
            players.add(viewModel.userTableDetails!!)
        }
        players.forEach {
            if (it.status == null) it.status = "ACTIVE"
            // Points default to -1 and stay so unless a leaderboard match exists. With an empty
            // leaderboard, every player keeps -1.
            it.points = -1
            // Only the first matching entry's joins is used. With no match, the existing
            // rejoinCount is kept.
            val filteredRejoin = rejoinCountsList.element.filter { player ->
                player.userUniqueId == it.userUniqueId
            }
            if (filteredRejoin.isNotEmpty()) {
                it.rejoinCount = filteredRejoin[0].joins
            }
            if (leaderboardPlayers.element.isNotEmpty()) {
                val matchedPlayer =
                    leaderboardPlayers.element.firstOrNull { player ->
                        player.userUniqueId == it.userUniqueId
                    }
                matchedPlayer?.let { match ->
                    it.points = match.totalPointsBackup
                }
            }
        }
        "playersModified".log(players.toString())
        // sortedBy is stable, so players with the same seatNo keep their list order.
        data.data = players.sortedBy { player -> player.seatNo }.toMutableList()
    }
}

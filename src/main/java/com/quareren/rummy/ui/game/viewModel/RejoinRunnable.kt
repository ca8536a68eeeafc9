/*
 * Applies a rejoin. The rejoin goes to rejoinUser, and the rejoined users' ids are recorded with
 * the total points. If the leaderboard holds players, they are passed to rejoin. The leaderboard
 * is then logged and notified on the main thread.
 */
package com.quareren.rummy.ui.game.viewModel

import com.quareren.rummy.extensions.notify
import com.quareren.rummy.extensions.log
import com.quareren.rummy.extensions.runOnMain
import com.quareren.rummy.ui.game.model.Rejoin
import com.quareren.rummy.ui.game.model.RejoinedUsers

class RejoinRunnable(val viewModel: PoolsGameViewModel, val rejoin: Rejoin) : Runnable {
    override fun run() {
        viewModel.rejoinUser(rejoin)
        viewModel.rejoinedUsers = RejoinedUsers(
            rejoin.rejoinUsers.map { it.userUniqueId }.toMutableList(),
            totalPoints = rejoin.totalPoints
        )
        viewModel._leaderboardPlayers.value?.let { viewModel.rejoin(it) }
        runOnMain {
            log("SocketIo, LeaderboardRefresh: cc", viewModel._leaderboardPlayers.value)
            viewModel._leaderboardPlayers.notify()
        }
    }
}

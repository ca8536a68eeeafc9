package com.quareren.rummy.ui.game.viewModel

import com.quareren.rummy.extensions.notify

import com.quareren.rummy.extensions.runOnMain
import com.quareren.rummy.ui.game.model.Rejoin
import com.quareren.rummy.ui.game.model.RejoinedUsers

/**
 * Order matters here: rejoinedUsers is replaced before the leaderboard rejoin, and the main-thread
 * task is queued last.
 */
internal class TournamentsRejoinRunnable(private val viewModel: TournamentsGameViewModel, private val rejoin: Rejoin) : Runnable {
  override fun run() {
    viewModel.rejoinUser(rejoin)
    viewModel.rejoinedUsers = RejoinedUsers(rejoin.rejoinUsers.map { it.userUniqueId }.toMutableList(), totalPoints = rejoin.totalPoints)
    // Skipped when the leaderboard has no value yet.
    viewModel._leaderboardPlayers.value?.let(viewModel::rejoin)
    runOnMain { viewModel._leaderboardPlayers.notify() }
  }
}

package com.quareren.rummy.ui.game.view

class PoolsLeaderboardAction(private val fragment: PointsTableFragment<*>) : () -> Unit {
    /**
     * Only asks the view model for the pool leaderboard; nothing is drawn here.
     */
    override fun invoke() {
        fragment.viewModel.getPoolLeaderboard()
    }
}

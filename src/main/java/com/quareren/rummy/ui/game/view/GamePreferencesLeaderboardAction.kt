/*
 * Wraps the view model's getPoolLeaderboard call as a no-argument function that can be passed as a
 * callback.
 */
package com.quareren.rummy.ui.game.view

import com.quareren.rummy.ui.game.viewModel.DealsGameViewModel

/**
 * Asks for the pool leaderboard.
 */
internal class GamePreferencesLeaderboardAction(private val fragment: DealsGameFragment) : (() -> Unit) {
    override fun invoke() {
        fragment.viewModel.getPoolLeaderboard()
    }

}

package com.quareren.rummy.ui.game.view

import com.quareren.rummy.ui.game.viewModel.DealsGameViewModel

/**
 * Asks for the pool leaderboard. viewModel must be a DealsGameViewModel or the cast throws.
 */
internal class GamePreferencesLeaderboardAction(private val fragment: DealsGameFragment) : (() -> Unit) {
    override fun invoke() {
        (fragment.viewModel as DealsGameViewModel).getPoolLeaderboard()
    }

}

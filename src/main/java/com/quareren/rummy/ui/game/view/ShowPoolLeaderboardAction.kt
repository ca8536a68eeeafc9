/*
 * Asks the game fragment's view model for the pool leaderboard, handing it a
 * PoolLeaderboardCallback bound to the preferences fragment.
 */
package com.quareren.rummy.ui.game.view

import com.quareren.rummy.ui.game.viewModel.TournamentsGameViewModel

class ShowPoolLeaderboardAction(
    private val fragment: TournamentsGameFragment,
    private val gamePreferencesFragment: GamePreferencesFragment
) : Function0<Unit> {

    override fun invoke() = fragment.viewModel.getPoolLeaderboard(
        PoolLeaderboardCallback(gamePreferencesFragment)
    )
}

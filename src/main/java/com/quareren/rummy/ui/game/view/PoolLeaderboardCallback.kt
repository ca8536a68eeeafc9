/*
 * Ignores the leaderboard info it receives and performs a back press on the preferences fragment's
 * activity.
 */
package com.quareren.rummy.ui.game.view

import com.quareren.rummy.ui.game.model.PoolLeaderboard

class PoolLeaderboardCallback(private val gamePreferencesFragment: GamePreferencesFragment) :
    Function1<PoolLeaderboard.Info, Unit> {

    override fun invoke(it: PoolLeaderboard.Info) {
        // No back press happens when the fragment has no activity.
        gamePreferencesFragment.activity?.onBackPressed()
    }
}

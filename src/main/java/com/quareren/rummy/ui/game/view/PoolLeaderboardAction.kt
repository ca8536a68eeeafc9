/*
 * Zero-argument callback that, when invoked, calls getPoolLeaderboard on the held fragment's view
 * model and does nothing else.
 */
package com.quareren.rummy.ui.game.view

import com.quareren.rummy.ui.game.viewModel.KOGameViewModel

class PoolLeaderboardAction(
    private val fragment: KOGameFragment,
) : (() -> Unit) {

    override fun invoke() {
        fragment.viewModel.getPoolLeaderboard()
    }
}

package com.quareren.rummy.ui.game.view

import com.quareren.rummy.ui.game.viewModel.KOGameViewModel

class PoolLeaderboardAction(
    private val fragment: KOGameFragment,
) : (() -> Unit) {

    /**
     * The cast throws unless the fragment's viewModel is a KOGameViewModel.
     */
    override fun invoke() {
        (fragment.viewModel as KOGameViewModel).getPoolLeaderboard()
    }
}

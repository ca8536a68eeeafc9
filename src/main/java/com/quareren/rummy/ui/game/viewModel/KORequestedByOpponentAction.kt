package com.quareren.rummy.ui.game.viewModel

import com.quareren.rummy.ui.game.view.KOGameFragment

internal class KORequestedByOpponentAction(private val viewModel: KOGameViewModel) : () -> Unit {
    /**
     * Throws if gameFragment is null or not a KOGameFragment.
     */
    override fun invoke() {
        (viewModel.gameFragment as KOGameFragment).onRequestedByOpponent()
    }

}

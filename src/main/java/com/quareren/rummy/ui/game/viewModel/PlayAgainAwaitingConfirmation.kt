/*
 * Tells the KOGameFragment to wait for the opponent's confirmation; the cast throws for any other
 * fragment.
 */
package com.quareren.rummy.ui.game.viewModel

import com.quareren.rummy.ui.game.view.KOGameFragment

internal class PlayAgainAwaitingConfirmation(val viewModel: KOGameViewModel) : () -> Unit {
    override fun invoke() {
        (viewModel.gameFragment as KOGameFragment).awaitingOpponentConfirmation()
    }
}

/*
 * No-argument action that finishes the game fragment, doing nothing when none is set.
 */
package com.quareren.rummy.ui.game.viewModel

private class FinishGameAction(private val viewModel: KOGameViewModel) : () -> Unit {
    override fun invoke() {
        viewModel.gameFragment?.finish()
    }

}

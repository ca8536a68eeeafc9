/*
 * Sets the view model's opened card from the turn's short-form open card. A missing card or one
 * that fails to parse leaves the opened card null.
 */
package com.quareren.rummy.ui.game.viewModel

import com.quareren.rummy.ui.game.model.PlayerTurn

internal class OpenCardRunnable(private val viewModel: KOGameViewModel, private val playerTurn: PlayerTurn) : Runnable {
    override fun run() {
        viewModel._openedCard.data = (
            try {
                Card.fromShortForm(
                    playerTurn.openCard!!
                )
            } catch (e: Exception) {
                null
            }
        )
    }

}

package com.quareren.rummy.ui.game.viewModel

import com.quareren.rummy.ui.game.model.PlayerTurn

private class OpenCardRunnable(private val viewModel: KOGameViewModel, private val playerTurn: PlayerTurn) : Runnable {
    override fun run() {
        viewModel._openedCard.setData(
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

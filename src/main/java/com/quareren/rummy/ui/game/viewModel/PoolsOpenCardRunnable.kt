/*
 * Publishes the turn's open card, parsed from its short form. A missing card, or one that fails to
 * parse, publishes null.
 */
package com.quareren.rummy.ui.game.viewModel

import com.quareren.rummy.ui.game.model.PlayerTurn

class PoolsOpenCardRunnable(val viewModel: PoolsGameViewModel, val playerTurn: PlayerTurn) :
    Runnable {
    override fun run() {
        viewModel._openedCard.data = try {
            playerTurn.openCard?.let { Card.fromShortForm(it); }
        } catch (ex: Exception) {
            null
        }
    }
}

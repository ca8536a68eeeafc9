/*
 * Runnable that publishes the turn's open card to the view model, parsed from its short form.
 */
package com.quareren.rummy.ui.game.viewModel

import com.quareren.rummy.ui.game.model.PlayerTurn

internal class OpenedCardUpdater(

    private val viewModel: DealsGameViewModel,
    private val playerTurn: PlayerTurn
) : Runnable {

    override fun run() {
        // A null or unparsable openCard ends up as null.
        viewModel._openedCard.data = try {
            Card.fromShortForm(playerTurn.openCard!!)
        } catch (e: Exception) {
            null
        }
    }

}

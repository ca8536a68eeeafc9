/*
 * Hides the cut cards, pairing "HIDE" with the current player turn.
 */
package com.quareren.rummy.ui.game.viewModel

class CutCardsHideAction(val viewModel: PoolsGameViewModel) :
    () -> Unit {
    override fun invoke() {
        viewModel._cutCards.value = Pair("HIDE", viewModel.gameInfo.gameDetails.playerTurn)
    }
}

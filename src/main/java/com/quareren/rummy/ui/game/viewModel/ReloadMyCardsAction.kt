/*
 * Callback that calls getMyCards on DealsGameViewModel.
 */
package com.quareren.rummy.ui.game.viewModel

internal class ReloadMyCardsAction(

    private val viewModel: DealsGameViewModel
) : () -> Unit {

    override fun invoke() {
        viewModel.getMyCards()
    }

}

/*
 * Parameterless callback that asks the fragment's view model to cut the cards.
 */
package com.quareren.rummy.ui.game.view

internal class CutCardsAction(private val fragment: DealsGameFragment) : () -> Unit {
    override fun invoke() {
        fragment.viewModel.cutCards()
    }
}

/*
 * Callback that forwards to the view model's cutCards when invoked.
 */
package com.quareren.rummy.ui.game.view

internal class PoolsCutCardsAction(private val fragment: PoolsGameFragment) : () -> Unit {
    override fun invoke() {
        fragment.viewModel.cutCards()
    }

}

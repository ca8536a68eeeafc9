package com.quareren.rummy.ui.game.view

/**
 * Wraps the view model's cutCards as a no-argument callback.
 */
class KOCutCardsAction(private val fragment: KOGameFragment) : () -> Unit {
    override fun invoke() {
        fragment.viewModel.cutCards()
    }
}

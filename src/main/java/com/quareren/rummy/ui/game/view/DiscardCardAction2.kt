package com.quareren.rummy.ui.game.view

class DiscardCardAction2(
    private val fragment: KOGameFragment
) : () -> Unit {
    /**
     * Same call as DiscardCardAction; it keeps no state of its own.
     */
    override fun invoke() {
        fragment.discardCard()
    }
}

/*
 * Delegates to the fragment's discardCard, the same call DiscardDockAction makes.
 */
package com.quareren.rummy.ui.game.view

class DiscardCardAction(
    private val fragment: KOGameFragment
) : () -> Unit {
    override fun invoke() {
        fragment.discardCard()
    }
}

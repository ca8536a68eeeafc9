/*
 * Delegates to the fragment's discardCard, the same call DiscardCardAction makes.
 */
package com.quareren.rummy.ui.game.view

class DiscardDockAction(
    private val fragment: KOGameFragment
) : () -> Unit {
    override fun invoke() {
        fragment.discardCard()
    }
}

/*
 * Wraps the fragment's discardCard so it can be passed on as a no-argument callback.
 */
package com.quareren.rummy.ui.game.view

internal class DiscardCardAlternateAction(private val fragment: TournamentsGameFragment) : () -> Unit {
    override fun invoke() {
        fragment.discardCard()
    }

}

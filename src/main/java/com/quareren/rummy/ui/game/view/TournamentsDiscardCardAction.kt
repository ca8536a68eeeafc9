package com.quareren.rummy.ui.game.view

/**
 * Does the same as DiscardCardAlternateAction; both only call discardCard.
 */
internal class TournamentsDiscardCardAction(private val fragment: TournamentsGameFragment) : () -> Unit {
    override fun invoke() {
        fragment.discardCard()
    }

}

package com.quareren.rummy.ui.game.view

internal class DealsDiscardCardAction(private val dealsFragment: DealsGameFragment) : () -> Unit {
    override fun invoke() {
       // Delegates to the fragment's discard, the same action as DealsDiscardDockAction.
       dealsFragment. discardCard()
    }
}

package com.quareren.rummy.ui.game.view

internal class DealsGameFragmentOnViewCreated19_16(private val dealsFragment: DealsGameFragment) : () -> Unit {
    override fun invoke() {
        // Delegates to the fragment's discard, the same action as 19_15.
        dealsFragment.discardCard()
    }
}

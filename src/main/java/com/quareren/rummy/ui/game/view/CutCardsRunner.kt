/*
 * Asks the fragment's view model to cut the cards when invoked.
 */
package com.quareren.rummy.ui.game.view

class CutCardsRunner(private val pointsFragment: PointsGameFragment) : () -> Unit {
    override fun invoke() {
        pointsFragment.viewModel.cutCards()
    }
}

/*
 * Runs after the cards are distributed. It shows the play area and controls unless a show is
 * active, and for a joker card it opens the joker info once the closed deck is drawn. In every
 * case it then sorts the given card groups.
 */
package com.quareren.rummy.ui.game.view

import android.view.View
import android.widget.FrameLayout
import com.quareren.rummy.R
import com.quareren.rummy.extensions.onRendered
import com.quareren.rummy.extensions.notify
import com.quareren.rummy.ui.game.viewModel.Card

internal class ShowCardsAfterDistributionAction(private val fragment: TournamentsGameFragment, private val cardGroups: List<List<Card>>) : () -> Unit {
    override fun invoke() {
        run {
            // A show value whose second flag is true skips only this block. The joker check and
            // the sorting below still run.
            if (fragment.viewModel.show.value != null && fragment.viewModel.show.value!!.second) return@run
            fragment.requireView().findViewById<FrameLayout>(R.id.playArea).visibility = View.VISIBLE
            fragment.isCardsDistributionAnimShown = true
            // The turn is notified after the shown flag is set, so observers read it as true.
            fragment.viewModel.playerTurn.notify()
            fragment.showControlButtons()
            fragment.adjuestUIForcardsRefresh()
        }
        if (fragment.viewModel.jokerCard.faceValue == "joker") {
            val closedDeck = fragment.requireView().findViewById<View>(R.id.closedDeck) as FrameLayout
            // Waits until the closed deck is laid out before the joker info action uses it.
            onRendered(closedDeck) { TournamentsJokerInfoClickAction(fragment)(closedDeck) }
        }
        fragment.viewModel.sortCards(cardGroups)
    }
}

/*
 * Refreshes the game screen for a new set of card groups. Unless a show is in progress, it reveals
 * the play area, marks the deal animation as shown, re-emits the player turn, shows the controls
 * and adjusts the UI for the groups. When the joker card's face value is "joker", it opens the
 * joker info once the closed deck is rendered. It always ends by handing the groups to the view
 * model for sorting.
 */
package com.quareren.rummy.ui.game.view

import com.quareren.rummy.extensions.notify

import android.view.View
import android.widget.FrameLayout
import com.quareren.rummy.R
import com.quareren.rummy.extensions.onRendered
import com.quareren.rummy.ui.game.viewModel.Card
import com.quareren.rummy.ui.game.viewModel.KOGameViewModel

class CardGroupsRefreshAction(
    private val fragment: KOGameFragment,
    private val cardGroups: List<List<Card>>
) : () -> Unit {
    override fun invoke() {
        val showPair = fragment.viewModel.show.value
        val isShow = showPair?.second ?: false
        // A null show pair is treated the same as a pair whose second value is false, so the play
        // area is restored in both cases.
        if (showPair == null || !isShow) {
            fragment.requireView().findViewById<FrameLayout>(R.id.playArea).visibility = View.VISIBLE
            fragment.isCardsDistributionAnimShown = true
            fragment.viewModel.playerTurn.notify()
            fragment.showControlButtons()
            fragment.adjuestUIForcardsRefresh(cardGroups)
        }
        // Waits for onRendered so the click is fired on a closed deck that has been laid out.
        if (fragment.viewModel.jokerCard.faceValue == "joker") {
            fragment.requireView().findViewById<FrameLayout>(R.id.closedDeck)
                .let { closedDeck -> closedDeck.onRendered { JokerInfoClickAction(fragment)(closedDeck) } }
        }
        // Sorting runs on every call, even while a show is active.
        fragment.viewModel.sortCards(cardGroups)
    }
}

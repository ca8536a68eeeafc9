/*
 * Runs when the card-dealing animation ends. It reveals the table for a live game, opens the joker
 * info once the closed deck has rendered, and sorts the dealt groups.
 */
package com.quareren.rummy.ui.game.view

import com.quareren.rummy.extensions.notify
import android.view.View
import android.widget.FrameLayout
import com.quareren.rummy.R
import com.quareren.rummy.extensions.onRendered
import com.quareren.rummy.ui.game.viewModel.Card

internal class CardsDistributionDone(private val fragment: DealsGameFragment, private val cardGroups: List<List<Card>>) :
    () -> Unit {
    override fun invoke() {
        val gameEnded = fragment.viewModel.show.value
        // The second value of show marks the game as ended, and a null pair counts as not ended.
        // The play area, turn notification and control buttons are set up only in that case.
        if (gameEnded == null || !gameEnded.second) {
            val playArea = fragment.view!!.findViewById<FrameLayout>(R.id.playArea)
            playArea.visibility = View.VISIBLE
            fragment.isCardsDistributionAnimShown = true
            fragment.viewModel.playerTurn.notify()
            fragment.showControlButtons()
            fragment.adjuestUIForcardsRefresh(cardGroups)
            fragment.handlingSkillLeaderboard()
        }
        // Waits for closedDeck to finish rendering, then lets ClosedDeckRendered click
        // jokerInfoView.
        if (fragment.viewModel.jokerCard.faceValue == "joker") {
            val closedDeck = fragment.view!!.findViewById<FrameLayout>(R.id.closedDeck)
            closedDeck.onRendered { ClosedDeckRendered(fragment)(closedDeck) }
        }
        // Sorting runs even when the game has already ended.
        fragment.viewModel.sortCards(cardGroups)
    }
}

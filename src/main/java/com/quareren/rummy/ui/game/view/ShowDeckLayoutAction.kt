/*
 * Makes the show area and both decks visible, then passes left margins to marginLeftRaw based on
 * the card width and the card distance.
 */
package com.quareren.rummy.ui.game.view

import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import com.quareren.rummy.R
import com.quareren.rummy.extensions.marginLeftRaw

class ShowDeckLayoutAction(
    private val fragment: KOGameFragment
) : () -> Unit {
    override fun invoke() {
        fragment.requireView().findViewById<FrameLayout>(R.id.showArea).visibility = View.VISIBLE
        fragment.requireView().findViewById<FrameLayout>(R.id.closedDeck).visibility = View.VISIBLE
        fragment.requireView().findViewById<LinearLayout>(R.id.openDeck).visibility = View.VISIBLE
        // Example: cardWidth 100 and cardDistance 20 give -200 for the closed deck and 120 for the
        // open deck.
        fragment.requireView().findViewById<FrameLayout>(R.id.closedDeck).marginLeftRaw(-fragment.cardWidth * 2)
        fragment.requireView().findViewById<LinearLayout>(R.id.openDeck).marginLeftRaw(fragment.cardWidth + fragment.cardDistance)

    }
}

/*
 * Makes the show area and both decks visible, then moves the closed deck left and the open deck
 * right by amounts taken from the fragment's card width and spacing.
 */
package com.quareren.rummy.ui.game.view

import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import com.quareren.rummy.R
import com.quareren.rummy.extensions.marginLeftRaw

internal class DealsShowDecksAction(private val dealsFragment: DealsGameFragment) : () -> Unit {
    override fun invoke() {
        // Every lookup goes through view!!, so calling this after the fragment's view is gone
        // throws.
        dealsFragment.view!!.findViewById<FrameLayout>(R.id.showArea).visibility =
            View.VISIBLE
        dealsFragment.view!!.findViewById<FrameLayout>(R.id.closedDeck).visibility =
            View.VISIBLE
        dealsFragment.view!!.findViewById<LinearLayout>(R.id.openDeck).visibility =
            View.VISIBLE


        // Example: cardWidth 100 and cardDistance 10 give a closed-deck margin of -200 and an
        // open-deck margin of 110.
        dealsFragment.view!!.findViewById<FrameLayout>(R.id.closedDeck).marginLeftRaw(-dealsFragment.cardWidth * 2)

        // Both offsets use cardWidth as it is now; with cardWidth 0, only cardDistance moves the
        // open deck.
        dealsFragment.view!!.findViewById<LinearLayout>(R.id.openDeck).marginLeftRaw(dealsFragment.cardWidth + dealsFragment.cardDistance)
    }
}

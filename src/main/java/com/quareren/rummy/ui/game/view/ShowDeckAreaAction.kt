/*
 * Makes the show area, the closed deck and the open deck visible. It then sets the two decks' left
 * margins from the fragment's card width and card distance.
 */
package com.quareren.rummy.ui.game.view

import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import com.quareren.rummy.R
import com.quareren.rummy.extensions.marginLeftRaw

internal class ShowDeckAreaAction(
    private val fragment: PoolsGameFragment
) : () -> Unit {
    override fun invoke() {
        fragment.requireView().findViewById<FrameLayout>(R.id.showArea).visibility = View.VISIBLE
        fragment.requireView().findViewById<FrameLayout>(R.id.closedDeck).visibility = View.VISIBLE
        fragment.requireView().findViewById<LinearLayout>(R.id.openDeck).visibility = View.VISIBLE
        // A negative margin pulls the closed deck left by two card widths; a cardWidth of 60 gives
        // -120.
        fragment.requireView().findViewById<FrameLayout>(R.id.closedDeck)
            .marginLeftRaw(marginLeft = -2 * fragment.cardWidth)
        // The open deck's left margin is one card width plus the gap between cards, so 60 and 10
        // give 70.
        fragment.requireView().findViewById<LinearLayout>(R.id.openDeck).marginLeftRaw(marginLeft = fragment.cardWidth + fragment.cardDistance)
    }
}

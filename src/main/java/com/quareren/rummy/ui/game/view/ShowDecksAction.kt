/*
 * Makes the show area, the closed deck and the open deck visible, then spaces the two decks
 * horizontally using the fragment's card width and card distance.
 */
package com.quareren.rummy.ui.game.view

import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import com.quareren.rummy.R
import com.quareren.rummy.extensions.marginLeftRaw

internal class ShowDecksAction(private val fragment: TournamentsGameFragment) : () -> Unit {
    override fun invoke() {
        fragment.view!!.findViewById<FrameLayout>(R.id.showArea).visibility =
                View.VISIBLE
        fragment.view!!.findViewById<FrameLayout>(R.id.closedDeck).visibility =
                View.VISIBLE
        fragment.view!!.findViewById<LinearLayout>(R.id.openDeck).visibility =
                View.VISIBLE
        // Unary minus applies after the call, so this is -(2 × cardWidth); for example, cardWidth
        // 60 gives -120.
        fragment.view!!.findViewById<FrameLayout>(R.id.closedDeck)
                .marginLeftRaw(-2.times(fragment.cardWidth))
        // The open deck's left margin is one card width plus the gap, for example 60 + 10 = 70.
        fragment.view!!.findViewById<LinearLayout>(R.id.openDeck)
                .marginLeftRaw(fragment.cardWidth + fragment.cardDistance)
    }

}

/*
 * Reveals the show area, the closed deck and the open deck, and then shifts both decks
 * horizontally using the fragment's card width and spacing.
 */
package com.quareren.rummy.ui.game.view

import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import com.quareren.rummy.R
import com.quareren.rummy.extensions.marginLeftRaw
import kotlin.jvm.internal.Lambda

internal class ShowAreaVisibleAction(private val fragment: PointsGameFragment) :
    Lambda<Unit>(0), () -> Unit {
    override fun invoke() {
        fragment.view!!.findViewById<FrameLayout>(R.id.showArea).visibility = View.VISIBLE
        fragment.view!!
            .findViewById<FrameLayout>(R.id.closedDeck).visibility = View.VISIBLE
        fragment.view!!
            .findViewById<LinearLayout>(R.id.openDeck).visibility = View.VISIBLE
        // The closed deck moves left by two card widths, and the open deck sits one width plus
        // cardDistance over; for example, width 60 and distance 10 give -120 and 70.
        fragment.view!!.findViewById<FrameLayout>(R.id.closedDeck).marginLeftRaw((-2 * fragment.cardWidth).toInt())
        fragment.view!!.findViewById<LinearLayout>(R.id.openDeck).marginLeftRaw((fragment.cardWidth + fragment.cardDistance).toInt())
    }
}

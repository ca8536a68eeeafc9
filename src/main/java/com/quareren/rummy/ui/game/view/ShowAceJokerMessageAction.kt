/*
 * Places the ace-joker message relative to the closed deck, shows it, and schedules
 * HideAceJokerMessageAction to hide it after 3000 ms.
 */
package com.quareren.rummy.ui.game.view

import android.view.View
import android.widget.FrameLayout
import com.quareren.rummy.R
import com.quareren.rummy.extensions.dpToPx
import com.quareren.rummy.extensions.marginsRaw

internal class ShowAceJokerMessageAction(private val fragment: TournamentsGameFragment)
    : () -> Unit {
    override fun invoke() {
        // Left margin is the closed deck's x minus 120dp, and top is its y times 2.3 plus
        // topMargin; for example, y = 100 and topMargin = 20 give 250.
        fragment.view!!.findViewById<FrameLayout>(R.id.ace_joker_msg)
                .marginsRaw(
                        (fragment.view!!.findViewById<FrameLayout>(R.id.closedDeck).x -
                                120.dpToPx()).toInt(),
                        (fragment.view!!.findViewById<FrameLayout>(R.id.closedDeck).y * 2.3
                                + fragment.topMargin)
                                .toInt()
                )
        fragment.view!!.findViewById<FrameLayout>(R.id.ace_joker_msg).visibility = View.VISIBLE
        fragment.timeOut(3000L, HideAceJokerMessageAction(fragment))
    }

}

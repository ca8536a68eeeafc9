/*
 * Positions the ace joker message relative to the closed deck, shows it and schedules it to hide
 * after 3000.
 */
package com.quareren.rummy.ui.game.view

import android.view.View
import android.widget.FrameLayout
import com.quareren.rummy.R
import com.quareren.rummy.extensions.dpToPx
import com.quareren.rummy.extensions.marginsRaw

internal class DealsShowAceJokerMsgAction(private val dealsFragment: DealsGameFragment) : () -> Unit {
    override fun invoke() {
        // The first value is the closed deck's x minus 120 dp, and the second is its y times 2.3
        // plus topMargin. For example, x 500, y 100, topMargin 40 and 120 dp as 360 px give 140
        // and 270.
        dealsFragment.view!!.findViewById<FrameLayout>(R.id.ace_joker_msg).marginsRaw(
            (dealsFragment.view!!.findViewById<FrameLayout>(R.id.closedDeck).x - dpToPx(
                120)).toInt(),
            (dealsFragment.view!!.findViewById<FrameLayout>(R.id.closedDeck).y* 2.3 +
                    dealsFragment.topMargin).toInt())

        dealsFragment.view!!.findViewById<FrameLayout>(R.id.ace_joker_msg).visibility = View.VISIBLE
        // It hides itself again through DealsHideAceJokerMsgAction after timeOut(3000).
        dealsFragment.timeOut(3000, DealsHideAceJokerMsgAction(dealsFragment))

    }
}

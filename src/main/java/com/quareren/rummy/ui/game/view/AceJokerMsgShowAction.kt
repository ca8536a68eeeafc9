/*
 * Places the ace_joker_msg frame relative to the closed deck, makes it visible, and then passes
 * AceJokerMsgHideAction to the fragment's timeOut with 3000 so the frame is hidden later.
 */
package com.quareren.rummy.ui.game.view

import android.view.View
import android.widget.FrameLayout
import com.quareren.rummy.R
import com.quareren.rummy.extensions.dpToPx
import com.quareren.rummy.extensions.marginsRaw
import kotlin.jvm.internal.Lambda

internal class AceJokerMsgShowAction(private val fragment: PointsGameFragment) :
    Lambda<Unit>(0), () -> Unit {
    override fun invoke() {
        // The left margin is the deck's x minus 120 dp, and the top is the deck's y times 2.8 plus
        // topMargin; for example, y 100 and topMargin 20 give 300.
        fragment.view!!.findViewById<FrameLayout>(R.id.ace_joker_msg).marginsRaw(
            (fragment.view!!.findViewById<FrameLayout>(R.id.closedDeck).x - dpToPx(120)).toInt(),
            (fragment.view!!.findViewById<FrameLayout>(R.id.closedDeck).y * 2.8 + fragment.topMargin).toInt()
        )
        fragment.view!!.findViewById<FrameLayout>(R.id.ace_joker_msg).visibility = View.VISIBLE
        fragment.timeOut(3000, AceJokerMsgHideAction(fragment))
    }
}

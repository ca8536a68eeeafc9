/*
 * Places the ace_joker_msg frame relative to the closed deck, makes it visible, and schedules
 * HideAceJokerMsgAction after 3000 ms.
 */
package com.quareren.rummy.ui.game.view

import android.view.View
import android.widget.FrameLayout
import com.quareren.rummy.R
import com.quareren.rummy.extensions.dpToPx
import com.quareren.rummy.extensions.marginsRaw

class ShowAceJokerMsgAction(
    private val fragment: KOGameFragment
) : () -> Unit {
    override fun invoke() {
        // Example: closedDeck x 500, 120dp as 240 px, y 100, topMargin 40 gives 260 and 270 after
        // truncation by toInt.
        fragment.requireView().findViewById<FrameLayout>(R.id.ace_joker_msg).marginsRaw(fragment.requireView().findViewById<FrameLayout>(R.id.closedDeck).x.minus(120.dpToPx()).toInt(),(fragment.requireView().findViewById<FrameLayout>(R.id.closedDeck).y*2.3+fragment.topMargin).toInt())
        fragment.requireView().findViewById<FrameLayout>(R.id.ace_joker_msg).visibility= View.VISIBLE
        fragment.timeOut(3000L, HideAceJokerMsgAction(fragment))
    }
}

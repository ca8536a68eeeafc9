/*
 * Places the ace-joker message box relative to the closed deck and makes it visible. It then asks
 * the fragment's timeOut to run a hide action after 3000 ms.
 */
package com.quareren.rummy.ui.game.view

import android.view.View
import android.widget.FrameLayout
import com.quareren.rummy.R
import com.quareren.rummy.extensions.dpToPx
import com.quareren.rummy.extensions.marginsRaw

internal class PositionAceJokerMsgAction(
    private val fragment: PoolsGameFragment
) : () -> Unit {
    override fun invoke() {
        // Left margin is the deck's x minus 120 dp. Top is 2.3 times the deck's y plus the
        // fragment's top margin, with fractions dropped by toInt.
        fragment.requireView().findViewById<FrameLayout>(R.id.ace_joker_msg)
            .marginsRaw((fragment.requireView().findViewById<FrameLayout>(R.id.closedDeck).x - 120.dpToPx()).toInt(),
            ((fragment.requireView().findViewById<FrameLayout>(R.id.closedDeck).y * 2.3) + fragment.topMargin).toInt())
        fragment.requireView().findViewById<FrameLayout>(R.id.ace_joker_msg).visibility = View.VISIBLE
        // Each invocation schedules its own hide.
        fragment.timeOut(3000L, PoolsHideAceJokerMsgAction(fragment))
    }
}

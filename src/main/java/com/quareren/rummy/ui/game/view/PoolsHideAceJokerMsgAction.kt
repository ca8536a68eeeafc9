package com.quareren.rummy.ui.game.view

import android.view.View
import android.widget.FrameLayout
import com.quareren.rummy.R

internal class PoolsHideAceJokerMsgAction(
    private val fragment: PoolsGameFragment
) : () -> Unit {
    /**
     * Scheduled by PositionAceJokerMsgAction to hide the message after its timeout.
     */
    override fun invoke() {
        fragment.requireView().findViewById<FrameLayout>(R.id.ace_joker_msg).visibility = View.GONE
    }
}

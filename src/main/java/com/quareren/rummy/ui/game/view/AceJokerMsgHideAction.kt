/*
 * Sets the ace_joker_msg frame to GONE; AceJokerMsgShowAction schedules this through timeOut(3000,
 * ...) after showing the frame.
 */
package com.quareren.rummy.ui.game.view

import android.view.View
import android.widget.FrameLayout
import com.quareren.rummy.R
import kotlin.jvm.internal.Lambda

internal class AceJokerMsgHideAction(private val fragment: PointsGameFragment) :
    Lambda<Unit>(0), () -> Unit {
    override fun invoke() {
        fragment.view!!.findViewById<FrameLayout>(R.id.ace_joker_msg).visibility = View.GONE
    }
}

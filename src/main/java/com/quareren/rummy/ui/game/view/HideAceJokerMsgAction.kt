/*
 * Sets the ace_joker_msg frame to GONE; ShowAceJokerMsgAction schedules this 3000 ms after showing
 * the message.
 */
package com.quareren.rummy.ui.game.view

import android.view.View
import android.widget.FrameLayout
import com.quareren.rummy.R

class HideAceJokerMsgAction(
    private val fragment: KOGameFragment
) : () -> Unit {
    override fun invoke() {
        fragment.requireView().findViewById<FrameLayout>(R.id.ace_joker_msg).visibility= View.GONE
    }
}

package com.quareren.rummy.ui.game.view

import android.view.View
import android.widget.FrameLayout
import com.quareren.rummy.R

internal class TournamentsShowMessageAction(private val fragment: TournamentsGameFragment)
    : () -> Unit {
    override fun invoke() {
        // Only makes the frame visible; nothing here hides it again.
        fragment.view!!.findViewById<FrameLayout>(R.id.fl_msg).visibility = View.VISIBLE
    }

}

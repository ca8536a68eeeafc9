package com.quareren.rummy.ui.game.view

import android.view.View
import android.widget.FrameLayout
import com.quareren.rummy.R

internal class DealsHideAceJokerMsgAction(private val dealsFragment: DealsGameFragment) : () -> Unit {
    override fun invoke() {
        // Run by DealsShowAceJokerMsgAction's timeout to hide the ace joker message again.
        dealsFragment.view!!.findViewById<FrameLayout>(R.id.ace_joker_msg).visibility = View.GONE
    }
}

/*
 * Makes the fl_msg frame visible when invoked; view!! throws if the fragment currently has no
 * view.
 */
package com.quareren.rummy.ui.game.view

import android.view.View
import android.widget.FrameLayout
import com.quareren.rummy.R

internal class DealsFlMsgVisibleAction(private val dealsFragment: DealsGameFragment) : () -> Unit {
    override fun invoke() {
        dealsFragment.view!!.findViewById<FrameLayout>(R.id.fl_msg).visibility = View.VISIBLE
    }
}

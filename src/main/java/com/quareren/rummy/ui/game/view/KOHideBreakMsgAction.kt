/*
 * Hides the tv_msg text view when invoked; requireView throws if the fragment has no view.
 */
package com.quareren.rummy.ui.game.view

import android.view.View
import android.widget.TextView

import com.quareren.rummy.R

class KOHideBreakMsgAction(private val fragment: KOGameFragment) : () -> Unit {
    override fun invoke() {
        fragment.requireView().findViewById<TextView>(R.id.tv_msg).visibility = View.GONE
    }
}

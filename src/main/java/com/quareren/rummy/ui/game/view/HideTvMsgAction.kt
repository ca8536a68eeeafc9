/*
 * Hides the tv_msg text view with GONE, so it also stops taking layout space.
 */
package com.quareren.rummy.ui.game.view

import android.view.View
import android.widget.TextView
import com.quareren.rummy.R

class HideTvMsgAction(private val fragment: KOGameFragment) : () -> Unit {
    override fun invoke() {
        fragment.requireView().findViewById<TextView>(R.id.tv_msg).visibility = View.GONE
    }
}

/*
 * wonCutTv is made visible before msg is set as its text. Nothing here hides it again, so it stays
 * shown until replaced.
 */
package com.quareren.rummy.ui.game.view

import android.view.View
import android.widget.TextView
import com.quareren.rummy.R

/**
 * Shows the cut result text in wonCutTv.
 */
internal class WonCutMessage(private val fragment: DealsGameFragment) : (String) -> Unit {
    override fun invoke(msg: String) {
        fragment.view!!.findViewById<TextView>(R.id.wonCutTv).visibility = View.VISIBLE
        fragment.view!!.findViewById<TextView>(R.id.wonCutTv).text = msg
    }
}

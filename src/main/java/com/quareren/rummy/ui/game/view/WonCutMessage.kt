package com.quareren.rummy.ui.game.view

import android.view.View
import android.widget.TextView
import com.quareren.rummy.R

/**
 * Stores the cut result text while keeping wonCutTv hidden.
 */
internal class WonCutMessage(private val fragment: DealsGameFragment) : (String) -> Unit {
    override fun invoke(msg: String) {
        fragment.view!!.findViewById<TextView>(R.id.wonCutTv).visibility = View.GONE
        fragment.view!!.findViewById<TextView>(R.id.wonCutTv).text = msg
    }
}

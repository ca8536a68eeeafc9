package com.quareren.rummy.ui.game.view

import android.view.View
import android.widget.TextView
import com.quareren.rummy.R

internal class PoolsWonCutMessage(private val fragment: PoolsGameFragment) : (String) -> Unit {
    override fun invoke(it: String) {
        // The text is still stored while the label is hidden, so a later reveal shows the latest
        // value.
        fragment.requireView().findViewById<TextView>(R.id.wonCutTv).visibility = View.GONE
        fragment.requireView().findViewById<TextView>(R.id.wonCutTv).text = it
    }

}

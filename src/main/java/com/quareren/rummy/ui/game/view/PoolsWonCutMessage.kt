package com.quareren.rummy.ui.game.view

import android.view.View
import android.widget.TextView
import com.quareren.rummy.R

internal class PoolsWonCutMessage(private val fragment: PoolsGameFragment) : (String) -> Unit {
    override fun invoke(it: String) {
        // The label shows the cut result until the cut is hidden.
        fragment.requireView().findViewById<TextView>(R.id.wonCutTv).visibility = View.VISIBLE
        fragment.requireView().findViewById<TextView>(R.id.wonCutTv).text = it
    }

}

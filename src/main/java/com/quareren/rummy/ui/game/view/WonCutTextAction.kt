package com.quareren.rummy.ui.game.view

import android.view.View
import android.widget.TextView
import com.quareren.rummy.R

class WonCutTextAction(private val fragment: KOGameFragment) : (String) -> Unit {
    override fun invoke(winText: String) {
        // The view is hidden here; the new text is set but not shown.
        fragment.requireView().findViewById<TextView>(R.id.wonCutTv).visibility = View.GONE
        fragment.requireView().findViewById<TextView>(R.id.wonCutTv).text = winText
    }
}

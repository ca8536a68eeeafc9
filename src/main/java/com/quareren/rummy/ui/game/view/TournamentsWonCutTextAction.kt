package com.quareren.rummy.ui.game.view

import android.view.View
import android.widget.TextView
import com.quareren.rummy.R

internal class TournamentsWonCutTextAction(private val fragment: TournamentsGameFragment) : (String) -> Unit {
    override fun invoke(it: String) {
        // The view is hidden before its text is set; this action never shows it.
        fragment.requireView().findViewById<TextView>(R.id.wonCutTv).visibility = View.GONE
        fragment.requireView().findViewById<TextView>(R.id.wonCutTv).text = it
    }
}

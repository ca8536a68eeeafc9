/*
 * Shows wonCutTv and sets its text to the received string; requireView throws when the fragment
 * has no view.
 */
package com.quareren.rummy.ui.game.view

import android.view.View
import android.widget.TextView
import com.quareren.rummy.R

internal class TournamentsWonCutTextAction(private val fragment: TournamentsGameFragment) : (String) -> Unit {
    override fun invoke(it: String) {
        fragment.requireView().findViewById<TextView>(R.id.wonCutTv).visibility = View.VISIBLE
        fragment.requireView().findViewById<TextView>(R.id.wonCutTv).text = it
    }
}

/*
 * Shows the wonCut text view and sets its text to the given win text; each call replaces the
 * earlier text.
 */
package com.quareren.rummy.ui.game.view

import android.view.View
import android.widget.TextView
import com.quareren.rummy.R

class WonCutTextAction(private val fragment: KOGameFragment) : (String) -> Unit {
    override fun invoke(winText: String) {
        fragment.requireView().findViewById<TextView>(R.id.wonCutTv).visibility = View.VISIBLE
        fragment.requireView().findViewById<TextView>(R.id.wonCutTv).text = winText
    }
}

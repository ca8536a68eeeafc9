/*
 * Shows the won-cut text view and puts the given win text in it, replacing whatever text it held
 * before.
 */
package com.quareren.rummy.ui.game.view

import android.view.View
import android.widget.TextView
import com.quareren.rummy.R

class WonCutTextSetter(private val pointsFragment: PointsGameFragment) : (String) -> Unit {
    override fun invoke(winText: String) {
        pointsFragment.view!!.findViewById<TextView>(R.id.wonCutTv).visibility = View.VISIBLE
        pointsFragment.view!!.findViewById<TextView>(R.id.wonCutTv).text = winText
    }
}

/*
 * Makes the stay here text view visible; nothing in this class hides it again.
 */
package com.quareren.rummy.ui.game.view

import android.view.View
import android.widget.TextView
import com.quareren.rummy.R

class StayHereShower(private val pointsFragment: PointsGameFragment) : () -> Unit {
    override fun invoke() {
        pointsFragment.view!!.findViewById<TextView>(R.id.stay_here).visibility = View.VISIBLE
    }
}

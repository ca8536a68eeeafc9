/*
 * Ignores the view it is given and performs a click on the fragment's joker info view.
 */
package com.quareren.rummy.ui.game.view

import android.view.View
import android.widget.FrameLayout
import com.quareren.rummy.R

class JokerInfoClicker(private val pointsFragment: PointsGameFragment) : (View) -> Unit {
    override fun invoke(view: View) {
        pointsFragment.view!!.findViewById<FrameLayout>(R.id.jokerInfoView).performClick()
    }
}

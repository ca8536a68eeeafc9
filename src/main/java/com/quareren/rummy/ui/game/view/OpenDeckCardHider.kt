/*
 * Makes the second open deck image invisible. It keeps its layout space and its drawable, which
 * OpenDeckCardShower replaces next time.
 */
package com.quareren.rummy.ui.game.view

import android.view.View
import androidx.appcompat.widget.AppCompatImageView
import com.quareren.rummy.R

class OpenDeckCardHider(private val pointsFragment: PointsGameFragment) : () -> Unit {
    override fun invoke() {
        pointsFragment.view!!.findViewById<AppCompatImageView>(R.id.openDeckCard2)
            .visibility = View.INVISIBLE
    }
}

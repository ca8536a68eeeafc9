/*
 * Puts the drawable currently on the open deck card onto the second open deck image and makes it
 * visible, so the preview matches the card shown at that moment.
 */
package com.quareren.rummy.ui.game.view

import android.view.View
import androidx.appcompat.widget.AppCompatImageView
import com.quareren.rummy.R

class OpenDeckCardShower(private val pointsFragment: PointsGameFragment) : () -> Unit {
    override fun invoke() {
        pointsFragment.view!!.findViewById<AppCompatImageView>(R.id.openDeckCard2).setImageDrawable(
            pointsFragment.view!!.findViewById<AppCompatImageView>(R.id.openDeckCard).drawable
        )

        pointsFragment.view!!.findViewById<AppCompatImageView>(R.id.openDeckCard2).visibility = View.VISIBLE
    }
}

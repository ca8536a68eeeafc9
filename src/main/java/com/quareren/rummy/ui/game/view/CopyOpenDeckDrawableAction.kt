/*
 * Copies the open deck card's image into the second open-deck image view and makes that copy
 * visible.
 */
package com.quareren.rummy.ui.game.view

import android.view.View
import androidx.appcompat.widget.AppCompatImageView
import com.quareren.rummy.R

internal class CopyOpenDeckDrawableAction(private val fragment: TournamentsGameFragment) : () -> Unit {
    override fun invoke() {
        fragment.requireView().findViewById<AppCompatImageView>(R.id.openDeckCard2).setImageDrawable(fragment.requireView().findViewById<AppCompatImageView>(R.id.openDeckCard).drawable)
        // The drawable is set first, so the copy appears already showing the current open card.
        fragment.requireView().findViewById<AppCompatImageView>(R.id.openDeckCard2).visibility = View.VISIBLE
    }
}

/*
 * Hides the open deck's second card image, which is the copy shown while a drag point is over the
 * open deck.
 */
package com.quareren.rummy.ui.game.view

import android.view.View
import androidx.appcompat.widget.AppCompatImageView
import com.quareren.rummy.R

internal class HideOpenDeckCopyAction(private val fragment: TournamentsGameFragment) : () -> Unit {
    override fun invoke() {
        // INVISIBLE keeps the view's layout space, so nearby views do not shift.
        fragment.requireView().findViewById<AppCompatImageView>(R.id.openDeckCard2).visibility = View.INVISIBLE
    }
}

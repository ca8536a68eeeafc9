/*
 * Puts openDeckCard's current drawable onto openDeckCard2 and then makes it visible.
 */
package com.quareren.rummy.ui.game.view

import android.view.View

import androidx.appcompat.widget.AppCompatImageView

import com.quareren.rummy.R

internal class ShowOpenDeckCard(val fragment: KOGameFragment) : () -> Unit {
    override fun invoke() {
        fragment.requireView()
            .findViewById<AppCompatImageView>(R.id.openDeckCard2)
            .setImageDrawable(fragment.requireView().findViewById<AppCompatImageView>(R.id.openDeckCard)
                .getDrawable()
            )
        // The image is set before the view is shown, so the preview appears with the open card's
        // current image.
        fragment.requireView()
            .findViewById<AppCompatImageView>(R.id.openDeckCard2).visibility =
            View.VISIBLE
    }
}

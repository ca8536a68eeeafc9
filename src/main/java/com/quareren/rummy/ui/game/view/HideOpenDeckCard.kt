/*
 * Makes the openDeckCard2 image invisible; INVISIBLE keeps its layout space, unlike GONE, so
 * neighbouring views stay in place.
 */
package com.quareren.rummy.ui.game.view

import android.view.View

import androidx.appcompat.widget.AppCompatImageView

import com.quareren.rummy.R

internal class HideOpenDeckCard(val fragment: KOGameFragment) : () -> Unit {
    override fun invoke() {
        fragment.requireView()
            .findViewById<AppCompatImageView>(R.id.openDeckCard2).visibility =
            View.INVISIBLE
    }
}

/*
 * Copies the open deck card's current drawable into openDeckCard2 and makes the copy visible.
 * OpenDeckDropCheck posts this when a drag enters the open deck.
 */
package com.quareren.rummy.ui.game.view

import android.view.View

import androidx.appcompat.widget.AppCompatImageView

import com.quareren.rummy.R

internal class OpenDeckShowAction(private val fragment: DealsGameFragment) : () -> Unit {
    override fun invoke() {
        fragment.requireView().findViewById<AppCompatImageView>(R.id.openDeckCard2).setImageDrawable(fragment.requireView().findViewById<AppCompatImageView>(R.id.openDeckCard).drawable)
        fragment.requireView().findViewById<AppCompatImageView>(R.id.openDeckCard2).visibility = View.VISIBLE
    }
}

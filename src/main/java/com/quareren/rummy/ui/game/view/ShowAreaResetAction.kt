/*
 * Sets alpha to 1 on the open deck, the joker deck card and the show area, so all three are drawn
 * fully opaque whatever alpha they had before.
 */
package com.quareren.rummy.ui.game.view

import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatImageView
import com.quareren.rummy.R

class ShowAreaResetAction(private val fragment: KOGameFragment) : () -> Unit {
    override fun invoke() {
        fragment.requireView().findViewById<LinearLayout>(R.id.openDeck).alpha = 1f
        fragment.requireView().findViewById<AppCompatImageView>(R.id.jokerDeckCard).alpha = 1f
        fragment.requireView().findViewById<FrameLayout>(R.id.showArea).alpha = 1f
    }
}

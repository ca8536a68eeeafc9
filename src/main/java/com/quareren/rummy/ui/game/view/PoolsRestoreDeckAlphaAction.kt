/*
 * Sets the open deck, the joker deck card and the show area back to full opacity, replacing
 * whatever alpha was set on them before.
 */
package com.quareren.rummy.ui.game.view

import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatImageView
import com.quareren.rummy.R

internal class PoolsRestoreDeckAlphaAction(private val fragment: PoolsGameFragment) : () -> Unit {
    override fun invoke() {
        fragment.requireView().findViewById<LinearLayout>(R.id.openDeck).alpha = 1f
        fragment.requireView().findViewById<AppCompatImageView>(R.id.jokerDeckCard).alpha = 1f
        fragment.requireView().findViewById<FrameLayout>(R.id.showArea).alpha = 1f
    }

}

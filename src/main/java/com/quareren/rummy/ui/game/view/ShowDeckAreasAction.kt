/*
 * Makes the open deck, the joker card and the show area fully opaque by setting their alpha to 1.
 * Their visibility and layout stay unchanged.
 */
package com.quareren.rummy.ui.game.view

import android.widget.FrameLayout
import android.widget.LinearLayout

import androidx.appcompat.widget.AppCompatImageView

import com.quareren.rummy.R

internal class ShowDeckAreasAction(private val fragment: DealsGameFragment) : () -> Unit {
    override fun invoke() {
        fragment.view!!.findViewById<LinearLayout>(R.id.openDeck).alpha = 1f
        fragment.view!!.findViewById<AppCompatImageView>(R.id.jokerDeckCard).alpha = 1f
        fragment.view!!.findViewById<FrameLayout>(R.id.showArea).alpha = 1f
    }
}

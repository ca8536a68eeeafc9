package com.quareren.rummy.ui.game.view

import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatImageView
import com.quareren.rummy.R

internal class TournamentsShowDeckAreasAction(private val fragment: TournamentsGameFragment) : () -> Unit {
    /**
     * Restores full opacity on the open deck, joker card and show area; throws when the fragment
     * has no view.
     */
    override fun invoke() {
        (fragment.view!!.findViewById<View>(R.id.openDeck) as LinearLayout).alpha = 1f
        (fragment.view!!.findViewById<View>(R.id.jokerDeckCard) as AppCompatImageView).alpha = 1f
        (fragment.view!!.findViewById<View>(R.id.showArea) as FrameLayout).alpha = 1f
    }
}

/*
 * Gives the tournament game fragment a reusable view callback; each call builds a fresh animator
 * on the passed view and looks up openDeck and playArea from the fragment's current view.
 */
package com.quareren.rummy.ui.game.view

import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import com.quareren.rummy.R
import com.quareren.rummy.extensions.withEndActionSafe

internal class AnimateToDeckAction(private val fragment: TournamentsGameFragment) : (View) -> Unit {
    override fun invoke(it: View) {
        // Slides the view onto the open deck, then removes it from the play area.
        val animator = it.animate()
        animator.setDuration(300L)
        // x and y are relative to each view's parent, so the target is the deck's position inside
        // its own parent.
        animator.x(fragment.view!!.findViewById<LinearLayout>(R.id.openDeck).x)
        animator.y(fragment.view!!.findViewById<LinearLayout>(R.id.openDeck).y)
        // Removal waits for the end action so the card stays visible for the whole slide.
        animator.withEndActionSafe { fragment.view!!.findViewById<FrameLayout>(R.id.playArea).removeView(it) }
        animator.start()
    }
}

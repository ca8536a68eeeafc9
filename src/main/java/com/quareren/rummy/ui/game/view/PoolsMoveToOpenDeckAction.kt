/*
 * Slides a card view over 300 ms to the open deck's position, then removes it from the play area
 * once the animation ends.
 */
package com.quareren.rummy.ui.game.view

import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import com.quareren.rummy.R
import com.quareren.rummy.extensions.withEndActionSafe

internal class PoolsMoveToOpenDeckAction(private val fragment: PoolsGameFragment) : (View) -> Unit {

    // Moves the view onto the open deck, then takes it off the play area.
    override fun invoke(view: View) {
        val animator = view.animate()
        animator.setDuration(300)
        // The target is the deck's x and y inside its own parent, so the card lands on the deck
        // only when both share a coordinate frame.
        animator.x(fragment.view!!.findViewById<LinearLayout>(R.id.openDeck).x)
        animator.y(fragment.view!!.findViewById<LinearLayout>(R.id.openDeck).y)
        // Removal waits for the end action, so the card stays visible for the whole move.
        animator.withEndActionSafe { removeViewFromPlayArea(fragment, view) }
        animator.start()
    }

    public companion object {
        /**
         * Looks up playArea anew on each call; removing a view that is not one of its children has
         * no effect.
         */
        public fun removeViewFromPlayArea(fragment: PoolsGameFragment, it: View) {
            fragment.view!!.findViewById<FrameLayout>(R.id.playArea).removeView(it)
        }
    }
}

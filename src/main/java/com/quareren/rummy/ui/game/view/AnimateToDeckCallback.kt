/*
 * Slides a card view over 300 ms to the open deck's x and y positions. When the animation ends,
 * the view is removed from the play area.
 */
package com.quareren.rummy.ui.game.view

import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout

import com.quareren.rummy.R
import com.quareren.rummy.extensions.withEndActionSafe

internal class AnimateToDeckCallback(private val fragment: DealsGameFragment) : (View) -> Unit {
    override fun invoke(it: View) {
        val fragment = fragment
        val animator =
            it.animate().setDuration(300)
                .x(fragment.view!!.findViewById<LinearLayout>(R.id.openDeck).x)
                .y(fragment.view!!.findViewById<LinearLayout>(R.id.openDeck).y)
        // The end action looks up fragment.view again, so the fragment's view must still exist
        // when the animation finishes, or the !! throws.
        animator.withEndActionSafe {
            fragment.view!!.findViewById<FrameLayout>(R.id.playArea).removeView(it)
        }
        animator.start()
    }
}

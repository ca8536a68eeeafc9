/*
 * Slides a given view over 300 ms to the open deck's x and y, then removes it from the play area
 * when the slide ends.
 */
package com.quareren.rummy.ui.game.view

import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import com.quareren.rummy.R
import com.quareren.rummy.extensions.withEndActionSafe

class RemoveAnimatedCardAction(private val fragment: KOGameFragment) : (View) -> Unit {
    override fun invoke(animatedView: View) {
        val animator = animatedView.animate()
            .setDuration(300)
            .x(fragment.requireView().findViewById<LinearLayout>(R.id.openDeck).x)
            .y(fragment.requireView().findViewById<LinearLayout>(R.id.openDeck).y)
        // The view stays in the play area while it moves and is removed only in the end action.
        // Unlike OpenDeckCardAction, no padding or 56 dp offset is added to the target.
        animator.withEndActionSafe { finishRemoveAnimatedCard(fragment, animatedView) }
        animator.start()
    }

    companion object {
        /**
         * Removes the view from playArea, so it only takes effect for views added there.
         */
        private fun finishRemoveAnimatedCard(fragment: KOGameFragment, animatedView: View) {
            fragment.requireView().findViewById<FrameLayout>(R.id.playArea).removeView(animatedView)
        }
    }
}

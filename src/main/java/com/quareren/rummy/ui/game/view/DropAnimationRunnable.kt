/*
 * Animates a dropped card into place, given its (group, position) index in fragment.cardViews. The
 * real card view is hidden and the shadow is animated onto it. If the card's x is still 0, the
 * shadow is only removed. On any exception the card is made visible again and the shadow removed,
 * and a second failure is only printed.
 */
package com.quareren.rummy.ui.game.view

import android.view.View
import android.widget.FrameLayout
import com.quareren.rummy.R
import com.quareren.rummy.extensions.printTrace

internal class DropAnimationRunnable(
    private val fragment: DealsGameFragment,
    private val pair: Pair<Int, Int>,
    private val shadowView: View
) : () -> Unit {

    override fun invoke() = invokeDrop()

    private fun invokeDrop() {
        try {
            val cardView = (fragment.cardViews[pair.first])[pair.second]
            // The card stays transparent so only the moving shadow is seen.
            cardView.alpha = 0f
            if (cardView.x == 0f) {
                fragment.requireView().findViewById<FrameLayout>(R.id.playArea)
                    .removeView(shadowView as View?)
            } else {
                fragment.dropAnimation(cardView, shadowView)
            }
        } catch (ex: Exception) {
            try {
                // The card is looked up again because the first attempt may have failed before or
                // after fetching it.
                val cardView = (fragment.cardViews[pair.first])[pair.second]
                cardView.alpha = 1f
                fragment.requireView().findViewById<FrameLayout>(R.id.playArea)
                    .removeView(shadowView)
            } catch (e: Exception) {
                e.printTrace()
            }
        }
    }
}

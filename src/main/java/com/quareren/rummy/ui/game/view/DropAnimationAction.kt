/*
 * Runs for the card view at the pair's group and card index: the real card is hidden while the
 * drag shadow is animated onto it.
 */
package com.quareren.rummy.ui.game.view

import android.view.View
import android.widget.FrameLayout
import com.quareren.rummy.R
import com.quareren.rummy.extensions.printTrace

internal class DropAnimationAction(
    private val fragment: PointsGameFragment,
    private val pair: Pair<Int, Int>,
    private val shadowView: View
) : () -> Unit {
    override operator fun invoke() {
        //Run on Thread.MAIN
        try {
            fragment.cardViews[pair.first][pair.second].alpha = 0f
            if (fragment.cardViews[pair.first][pair.second].x != 0f) {
                fragment.dropAnimation(fragment.cardViews[pair.first][pair.second], shadowView)
            } else {
                fragment.view!!.findViewById<FrameLayout>(R.id.playArea).removeView(shadowView)
            }
        } catch (e: Exception) {
            // On any failure, the card is made visible again and the shadow is removed, so neither
            // is left stranded on screen.
            e.printTrace()
            try {
                fragment.cardViews[pair.first][pair.second].alpha = 1f
                fragment.view!!.findViewById<FrameLayout>(R.id.playArea).removeView(shadowView)
            } catch (e1: Exception) {
                e1.printTrace()
            }
        }

    }

}

/*
 * Animates a view over 300 ms to the x and y of the openDeck layout, then removes it from the
 * playArea FrameLayout when the animation ends.
 */
package com.quareren.rummy.ui.game.view

import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import com.quareren.rummy.R
import com.quareren.rummy.extensions.withEndActionSafe
import kotlin.jvm.internal.Lambda

internal class AnimateCardToOpenDeck(private val owner: PointsGameFragment) : Lambda<Unit>(1),
    Function1<View, Unit> {
    override fun invoke(v: View) {
        v.animate()
            .setDuration(300)
            .x(owner.view!!.findViewById<LinearLayout>(R.id.openDeck).x)
            .y(owner.view!!.findViewById<LinearLayout>(R.id.openDeck).y)
            .apply {
                // Removal runs as the end action, so the view stays on screen until it reaches the
                // open deck.
                withEndActionSafe { removeFromPlayArea(owner, v) }
                start()
            }
    }
    companion object{
        fun removeFromPlayArea(owner: PointsGameFragment, v: View) {
            owner.view!!.findViewById<FrameLayout>(R.id.playArea).removeView(v)
        }
    }
}

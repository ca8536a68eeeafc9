/*
 * Removes the given view from the playArea FrameLayout, the same step as
 * AnimateCardToOpenDeck.removeFromPlayArea but with no animation.
 */
package com.quareren.rummy.ui.game.view

import android.view.View
import android.widget.FrameLayout
import com.quareren.rummy.R
import kotlin.jvm.internal.Lambda

internal class PointsRemoveFromPlayAreaAction(private val owner: PointsGameFragment) : Lambda<Unit>(1),
    Function1<View, Unit> {
    override fun invoke(v: View) {
        owner.view!!.findViewById<FrameLayout>(R.id.playArea).removeView(v)
    }
}

/*
 * Builds two scaleX animators on the same mainLL: ph1 collapses it and ph2 expands it again. A
 * listener on ph1 changes the content at the collapsed midpoint and then starts ph2. timeOut later
 * hands the same two animator instances to StartScaleAnimationAction for the reverse flip.
 */
package com.quareren.rummy.ui.game.view

import android.view.animation.AccelerateDecelerateInterpolator
import android.view.animation.DecelerateInterpolator
import com.quareren.rummy.extensions.timeOut

// Flips mainLL along its X scale (1f->0f, then 0f->1f) to show cardJaxClubPoints,
// and flips it back after 4 seconds.
class DrawPlayerScaleAction(
    private val thisApply: android.view.View,
) : () -> Unit {
    override fun invoke() {
        val ph1 = android.animation.ObjectAnimator.ofFloat(
            thisApply.findViewById<android.widget.RelativeLayout>(com.quareren.rummy.R.id.mainLL),
            "scaleX", 1f, 0f,
        )
        val ph2 = android.animation.ObjectAnimator.ofFloat(
            thisApply.findViewById<android.widget.RelativeLayout>(com.quareren.rummy.R.id.mainLL),
            "scaleX", 0f, 1f,
        )
        ph1.setInterpolator(DecelerateInterpolator())
        ph2.setInterpolator(AccelerateDecelerateInterpolator())
        // ShowPointsListener makes cardJaxClubPoints visible while mainLL is at zero width, then
        // starts ph2.
        ph1.addListener(ShowPointsListener(thisApply, ph2))
        ph1.start()
        timeOut(4000L, StartScaleAnimationAction(ph1, ph2, thisApply))
    }
}

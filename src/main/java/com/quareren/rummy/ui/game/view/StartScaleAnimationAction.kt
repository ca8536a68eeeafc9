/*
 * Reuses the animators built by DrawPlayerScaleAction to flip mainLL back. It sets their
 * interpolators again and attaches HidePointsListener to oa1.
 */
package com.quareren.rummy.ui.game.view

import android.view.animation.AccelerateDecelerateInterpolator
import android.view.animation.DecelerateInterpolator

// Runs the flip again, this time hiding cardJaxClubPoints halfway through.
class StartScaleAnimationAction(
    private val oa1: android.animation.ObjectAnimator,
    private val oa2: android.animation.ObjectAnimator,
    private val thisApply: android.view.View,
) : () -> Unit {
    override fun invoke() {
        oa1.setInterpolator(DecelerateInterpolator())
        oa2.setInterpolator(AccelerateDecelerateInterpolator())
        // The listener hides cardJaxClubPoints when oa1 ends and then starts oa2.
        oa1.addListener(HidePointsListener(thisApply, oa2))
        oa1.start()
    }
}

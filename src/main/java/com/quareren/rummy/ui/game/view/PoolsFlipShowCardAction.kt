package com.quareren.rummy.ui.game.view

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ObjectAnimator
import android.view.View
import android.view.animation.AccelerateDecelerateInterpolator
import android.view.animation.DecelerateInterpolator
import android.widget.LinearLayout
import androidx.constraintlayout.widget.ConstraintLayout
import com.quareren.rummy.R

/**
 * Runs oa1, then oa2 once oa1 ends, swapping the card faces between them.
 */
class PoolsFlipShowCardAction(
    private val oa1: ObjectAnimator,
    private val oa2: ObjectAnimator,
    private val fragment: PoolsGameFragment,
) : () -> Unit {
    override fun invoke() {
        oa1.interpolator = DecelerateInterpolator()
        oa2.interpolator = AccelerateDecelerateInterpolator()
        oa1.addListener(object : AnimatorListenerAdapter() {
            override fun onAnimationEnd(animation: Animator) {
                super.onAnimationEnd(animation)
                // Each face is looked up and null-checked because the view may not contain it.
                if (fragment.requireView().findViewById<ConstraintLayout>(R.id.front_card) != null) {
                    fragment.requireView()
                        .findViewById<ConstraintLayout>(R.id.front_card).visibility = View.VISIBLE
                }
                if (fragment.requireView().findViewById<LinearLayout>(R.id.back_card) != null) {
                    fragment.requireView()
                        .findViewById<LinearLayout>(R.id.back_card).visibility = View.GONE
                }
                oa2.start()
            }
        })
        oa1.start()
        // canFlip is set as soon as oa1 starts, not when the flip finishes.
        fragment.canFlip = true
    }
}

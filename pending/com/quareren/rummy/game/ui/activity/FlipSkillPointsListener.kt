/*
 * Chains two animations: when the animation this listener watches ends, it shows the count panel,
 * hides the skill-points panel while keeping its space, then starts the stored animator.
 */
package com.quareren.rummy.game.ui.activity

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ObjectAnimator
import android.view.View

class FlipSkillPointsListener(private val activity: GameActivity, private val animator: ObjectAnimator) :
    AnimatorListenerAdapter() {
    override fun onAnimationEnd(animation: Animator) {
        super.onAnimationEnd(animation)
        activity.binding.llCount.visibility = View.VISIBLE
        activity.binding.llSklPts.visibility = View.INVISIBLE

        animator.start()
    }
}

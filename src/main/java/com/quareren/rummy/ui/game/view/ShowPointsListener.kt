package com.quareren.rummy.ui.game.view

// When the first half of the flip ends: shows cardJaxClubPoints, then starts the second half.
class ShowPointsListener(
    private val thisApply: android.view.View,
    private val oa2: android.animation.ObjectAnimator,
) : android.animation.AnimatorListenerAdapter() {
    override fun onAnimationEnd(animation: android.animation.Animator) {
        super.onAnimationEnd(animation)
        // The card is shown first and oa2 is started afterwards, at the end of each run of the
        // watched animator.
        thisApply.findViewById<androidx.cardview.widget.CardView>(com.quareren.rummy.R.id.cardJaxClubPoints)
            .visibility = android.view.View.VISIBLE
        oa2.start()
    }
}

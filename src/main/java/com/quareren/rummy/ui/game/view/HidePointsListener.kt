package com.quareren.rummy.ui.game.view

// When the first half of the flip back ends: hides cardJaxClubPoints, then starts the second half.
class HidePointsListener(
    private val thisApply: android.view.View,
    private val oa2: android.animation.ObjectAnimator,
) : android.animation.AnimatorListenerAdapter() {
    override fun onAnimationEnd(animation: android.animation.Animator) {
        super.onAnimationEnd(animation)
        // The card is hidden first and oa2 is started afterwards, at the end of each run of the
        // watched animator.
        thisApply.findViewById<androidx.cardview.widget.CardView>(com.quareren.rummy.R.id.cardJaxClubPoints)
            .visibility = android.view.View.GONE
        oa2.start()
    }
}

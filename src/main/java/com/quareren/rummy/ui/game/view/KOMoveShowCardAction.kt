/*
 * Plays the show-card sequence. An optional sound plays first. The fragment's showCard then flies
 * onto the show area, enlarged and rotated upright over 200 ms. When that animation ends,
 * showAnimInProgress is cleared and the bomb Lottie animation is shown and played. A separately
 * scheduled timeout raises the card's z so it draws above neighbouring views.
 */
package com.quareren.rummy.ui.game.view

import android.view.View
import android.view.animation.AnticipateOvershootInterpolator
import android.widget.FrameLayout

import com.airbnb.lottie.LottieAnimationView
import com.quareren.rummy.R
import com.quareren.rummy.extensions.playAudio
import com.quareren.rummy.extensions.withEndActionSafe

class KOMoveShowCardAction(private val gameFragment: KOGameFragment) : () -> Unit {
    override fun invoke() {
        val homeActivity = gameFragment
        // Sound is played only when the multi-game preferences allow it.
        if (homeActivity.multiGamePreferencesViewModel.playSound) {
            playAudio(R.raw.show_2)
        }

        gameFragment.showCard!!.animate().apply {
            x(homeActivity.view!!.findViewById<FrameLayout>(R.id.showArea).x)
            y(homeActivity.view!!.findViewById<FrameLayout>(R.id.showArea).y)
            scaleX(1.1f)
            scaleY(1.1f)
            interpolator = AnticipateOvershootInterpolator()
            rotation(0f)
            duration = 200
            withEndActionSafe { playBombAnimation(gameFragment) }
            start()
        }

        gameFragment.timeOut(180) {
            gameFragment.showCard!!.z = 10f
        }
    }

    companion object {
        /**
         * Public entry point, also used as the animation end action; it only delegates to
         * finishShowAnimation.
         */
        fun playBombAnimation(gameFragment: KOGameFragment) {
            finishShowAnimation(gameFragment)
        }

        private fun finishShowAnimation(gameFragment: KOGameFragment) {
            // The in-progress flag is cleared before the bomb animation starts, not when it
            // finishes.
            gameFragment.showAnimInProgress = false
            val homeActivity = gameFragment
            homeActivity.view!!.findViewById<LottieAnimationView>(R.id.bombAnim).visibility = View.VISIBLE
            homeActivity.view!!.findViewById<LottieAnimationView>(R.id.bombAnim).playAnimation()
        }
    }
}

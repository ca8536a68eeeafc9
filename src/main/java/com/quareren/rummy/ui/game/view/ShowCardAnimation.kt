/*
 * Moves fragment.showCard onto the show area over 200 ms with an anticipate-overshoot curve. The
 * card is scaled to 1.1 and its rotation reset to 0, after an optional sound. When the move ends,
 * the bomb Lottie animation is made visible and played, and isShowAnimInProgress is cleared. A
 * separate timeOut of 180 runs ShowCardElevation to raise the card.
 */
package com.quareren.rummy.ui.game.view

import android.view.View
import android.view.animation.AnticipateOvershootInterpolator
import android.widget.FrameLayout
import com.airbnb.lottie.LottieAnimationView
import com.quareren.rummy.R
import com.quareren.rummy.extensions.playAudio
import com.quareren.rummy.extensions.withEndActionSafe

internal class ShowCardAnimation(
    private val fragment: DealsGameFragment
) : () -> Unit {

    override fun invoke() = runShowCardAnimation()

    private fun runShowCardAnimation() {
        if (fragment.multiGamePreferencesViewModel.playSound) {
            playAudio(R.raw.show_2)
        }
        fragment.showCard!!.apply {
            this.animate().apply {
                val showArea = fragment.view!!.findViewById<FrameLayout>(R.id.showArea)
                // The target is the show area's x and y, so both views must share the same parent
                // coordinates.
                x(showArea.x)
                y(showArea.y)
                scaleX(1.1f)
                scaleY(1.1f)
                interpolator = AnticipateOvershootInterpolator()
                rotation(0F)
                duration = 200L
                withEndActionSafe { showBombAnimation(fragment) }
            }.start()
        }
        fragment.timeOut(180, ShowCardElevation(fragment))
    }

    companion object {
        /**
         * This public entry lets callers play the bomb effect without running the card move.
         */
        fun showBombAnimation(fragment: DealsGameFragment) {
            playBombAnimation(fragment)
        }

        private fun playBombAnimation(fragment: DealsGameFragment) {
            // The flag is cleared when the bomb starts, not when it finishes.
            fragment.isShowAnimInProgress = false
            fragment.view!!.findViewById<LottieAnimationView>(R.id.bombAnim).visibility = View.VISIBLE
            fragment.view!!.findViewById<LottieAnimationView>(R.id.bombAnim).playAnimation()
        }
    }
}

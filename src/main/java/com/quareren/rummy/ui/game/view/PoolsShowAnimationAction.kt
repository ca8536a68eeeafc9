/*
 * Plays the show sequence: an optional sound, then a 200 ms move of showCard onto the show area's
 * position with a slight enlargement and the rotation straightened. When that move ends,
 * finishShowAnimation clears showAnimInProgress and starts the bomb animation. A separate 180 ms
 * timeout raises showCard's z near the end of the move.
 */
package com.quareren.rummy.ui.game.view

import android.view.View
import android.view.animation.AnticipateOvershootInterpolator
import android.widget.FrameLayout
import com.airbnb.lottie.LottieAnimationView
import com.quareren.rummy.R
import com.quareren.rummy.extensions.playAudio
import com.quareren.rummy.extensions.withEndActionSafe

class PoolsShowAnimationAction(
    private val poolsFragment: PoolsGameFragment
) : () -> Unit {
    override fun invoke() {
        runShowAnimation()
    }

    private fun runShowAnimation() {
        // The sound plays only when the multi-game preference for sound is on.
        if (poolsFragment.multiGamePreferencesViewModel.playSound) {
            playAudio(R.raw.show_2)
        }

        // Moves the shown card onto the show area, then reveals the bomb animation
        poolsFragment.showCard!!.animate().apply {
            x(poolsFragment.view!!.findViewById<FrameLayout>(R.id.showArea).x)
            y(poolsFragment.view!!.findViewById<FrameLayout>(R.id.showArea).y)
            scaleX(1.1f)
            scaleY(1.1f)
            setInterpolator(AnticipateOvershootInterpolator())
            rotation(0f)
            setDuration(200)
            withEndActionSafe { finishShowAnimation(poolsFragment) }
            start()
        }

        poolsFragment.timeOut(180) {
            poolsFragment.showCard!!.z = 10f
        }
    }
    companion object {
        /**
         * Needs only the fragment, not an action instance, and clears the in-progress flag before
         * making bombAnim visible and playing it.
         */
        fun finishShowAnimation(fragment: PoolsGameFragment) {
            fragment.showAnimInProgress = false
            fragment.view!!.findViewById<LottieAnimationView>(R.id.bombAnim).visibility = View.VISIBLE
            fragment.view!!.findViewById<LottieAnimationView>(R.id.bombAnim).playAnimation()
        }
    }
}

package com.quareren.rummy.ui.game.view

import android.view.View
import android.view.animation.AnticipateOvershootInterpolator
import android.widget.FrameLayout
import com.airbnb.lottie.LottieAnimationView
import com.quareren.rummy.R
import com.quareren.rummy.extensions.playAudio
import com.quareren.rummy.extensions.withEndActionSafe

/**
 * Moves the show card onto the show area with a sound, then starts the bomb animation once the
 * move ends.
 */
internal class PointsShowAnimationAction(private val fragment: PointsGameFragment) : () -> Unit {
    override operator fun invoke() {
        if(fragment.multiGamePreferencesViewModel.playSound)
            playAudio(R.raw.show_2)
        // The 200 ms move enlarges the card to 1.1 and clears its rotation. The bomb step runs
        // only from the end action.
        fragment.showCard!!.animate()
            .x(fragment.view!!.findViewById<FrameLayout>(R.id.showArea).x)
            .y(fragment.view!!.findViewById<FrameLayout>(R.id.showArea).y)
            .scaleX(1.1f)
            .scaleY(1.1f)
            .setInterpolator(AnticipateOvershootInterpolator())
            .rotation(0f)
            .setDuration(200).apply {
                withEndActionSafe { playBombAnimation(fragment) }
                start()
            }
        // The z reset fires at 180 ms, just before the 200 ms move completes.
        fragment.timeOut(180, ShowCardZReset(fragment))
    }

    companion object {
        private fun playBombAnimation(fragment: PointsGameFragment) {
            // The in-progress flag is cleared as soon as the move finishes, before the bomb view
            // is shown.
            fragment.showAnimInProgress = false
            fragment.view!!.findViewById<LottieAnimationView>(R.id.bombAnim)
                .visibility = View.VISIBLE
            fragment.view!!.findViewById<LottieAnimationView>(R.id.bombAnim)
                .playAnimation()
        }
    }
}

/*
 * Animates the fragment's show card onto the show area, with a sound when sound is enabled. When
 * the movement ends, the show-in-progress flag is cleared and the bomb animation is made visible
 * and played.
 */
package com.quareren.rummy.ui.game.view

import android.view.View
import android.view.animation.AnticipateOvershootInterpolator
import android.widget.FrameLayout
import com.airbnb.lottie.LottieAnimationView
import com.quareren.rummy.R
import com.quareren.rummy.extensions.playAudio
import com.quareren.rummy.extensions.withEndActionSafe

class TournamentsMoveShowCardAction(private val fragment: TournamentsGameFragment) : () -> Unit {
    override fun invoke() {
        // The sound plays only when the playSound preference is on.
        if (!fragment.multiGamePreferencesViewModel.playSound) {
        } else {
            playAudio(R.raw.show_2)
        }
        // showCard must already be set, otherwise this line throws. The card moves to the show
        // area's x and y, grows to 1.1x scale and straightens to 0 rotation over 200ms.
        val move = fragment.showCard!!.animate()
        move.x(fragment.view!!.findViewById<FrameLayout>(R.id.showArea).x)
        move.y(fragment.view!!.findViewById<FrameLayout>(R.id.showArea).y)
        move.scaleX(1.1f)
        move.scaleY(1.1f)
        move.setInterpolator(AnticipateOvershootInterpolator())
        move.rotation(0f)
        move.setDuration(200L)
        move.withEndActionSafe { onShowAnimationEnd(fragment) }
        move.start()
        // After the same 200ms, the card's z is raised to 10 so it is drawn above neighbouring
        // views.
        fragment.timeOut(200L) {
            fragment.showCard!!.z = 10f
        }
    }

    companion object {
        fun onShowAnimationEnd(fragment: TournamentsGameFragment) {
            fragment.showAnimInProgress = false
            fragment.view!!.findViewById<LottieAnimationView>(R.id.bombAnim).visibility =
                View.VISIBLE
            fragment.view!!.findViewById<LottieAnimationView>(R.id.bombAnim).playAnimation()
        }
    }
}

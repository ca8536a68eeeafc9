/*
 * Runs a two-stage show-card animation and logs every start, end, cancel and repeat of both stages
 * to the server with the game id. Stage one is the animator this listener is attached to. One
 * second after it ends, a ViewPropertyAnimator moves the card onto the dummy show area, scales it
 * to GameDimens.scaleTo and sets its rotation to zero. When that move ends, the bomb view is
 * revealed, the card view is removed from the shadow layer and the optional callback runs.
 */
package com.quareren.rummy.game.ui.activity

import android.animation.Animator
import android.view.View
import android.view.animation.AnticipateOvershootInterpolator
import androidx.appcompat.widget.AppCompatImageView
import com.quareren.rummy.R
import com.quareren.rummy.extensions.playAudio
import com.quareren.rummy.extensions.serverLogger
import com.quareren.rummy.common.utils.extensions.showTimeOut
import com.quareren.rummy.extensions.withEndActionSafe

class ShowAnimationListener(
    private val activity: GameActivity, private val showCardView: AppCompatImageView,
    private val callback: (() -> Unit)?
) :
    Animator.AnimatorListener {

    override fun onAnimationStart(animation: Animator) {
        serverLogger(
            "show animation 1st level started",
            activity.gameViewModel.gameId
        )
    }

    override fun onAnimationEnd(animation: Animator) {
        serverLogger(
            "show animation 1st level end",
            activity.gameViewModel.gameId
        )

        // Waits 1000 ms before the second stage, so the card stays where stage one left it for a
        // second.
        showTimeOut(1000L) {
            showCardAnimationEnd(showCardView, activity, callback)
        }
    }

    override fun onAnimationCancel(animation: Animator) {
        serverLogger(
            "show animation 1st level cancelled",
            activity.gameViewModel.gameId
        )
    }

    override fun onAnimationRepeat(animation: Animator) {
        serverLogger(
            "show animation 1st level repeat",
            activity.gameViewModel.gameId
        )
    }

    companion object {
        /**
         * Plays the second show sound, then animates the card over 200 ms with an
         * anticipate-overshoot curve, so it pulls back, overshoots the target, then settles.
         */
        private fun showCardAnimationEnd(
            showCardView: AppCompatImageView, activity: GameActivity,
            callback: (() -> Unit)?
        ) {
            playAudio(R.raw.show_2)

            val animSet = showCardView.animate()
            // The target is the show area's own x and y, so the card lands at that view's position
            // within its parent.
            animSet.x(activity.binding.rlDummyShowArea.x)
            animSet.y(activity.binding.rlDummyShowArea.y)
            animSet.interpolator = AnticipateOvershootInterpolator()
            animSet.scaleX(GameDimens.scaleTo)
            animSet.scaleY(GameDimens.scaleTo)
            animSet.rotation(0f)
            animSet.duration = 200

            // The bomb reveal runs as an end action, apart from the listener set below, so it does
            // not depend on that listener.
            animSet.withEndActionSafe { showBombAnimationStart(activity) }

            animSet.start()

            animSet.setListener(object : Animator.AnimatorListener {
                override fun onAnimationStart(animator: Animator) {
                    serverLogger(
                        "show animation 2nd level started",
                        activity.gameViewModel.gameId
                    )
                }

                override fun onAnimationEnd(animator: Animator) {
                    serverLogger(
                        "show animation 2nd level ended",
                        activity.gameViewModel.gameId
                    )
                    // The card is removed only on a normal end. A cancel just logs, so the view
                    // stays in place and the callback is skipped.
                    activity.binding.rlMainShadow.removeView(showCardView)

                    // When no callback was given, nothing more happens after the card is removed.
                    callback?.invoke()
                }

                override fun onAnimationCancel(animator: Animator) {
                    serverLogger(
                        "show animation 2nd level cancelled",
                        activity.gameViewModel.gameId
                    )
                }

                override fun onAnimationRepeat(animator: Animator) {
                    serverLogger(
                        "show animation 2nd level repeat",
                        activity.gameViewModel.gameId
                    )
                }
            })
        }

        /**
         * Makes lvShowBomb visible before calling k() on it.
         */
        private fun showBombAnimationStart(activity: GameActivity) {
            activity.binding.lvShowBomb.visibility = View.VISIBLE
            activity.binding.lvShowBomb.k()
        }
    }
}

/*
 * Runs one player's turn countdown on the game table, ticking every 100 ms. Each tick writes the
 * remaining whole seconds into the labels, shrinks the playerTurnIndication bar and fills the
 * progress views, all scaled against millisInFutureMain. onFinish and onStop share the same
 * cleanup: they zero the progress, blank the labels, hide tempTimerBg and the indication bar, and
 * pause graceTimeSound. Only onFinish then goes on: after a normal turn with non-zero graceTime it
 * calls outer.animate again with the grace flag set to true.
 */
package com.quareren.rummy.ui.game.view

import android.widget.ImageView
import android.widget.TextView
import com.quareren.rummy.extensions.dpToPx
import com.quareren.rummy.extensions.getDeviceWidth
import com.quareren.rummy.extensions.printTrace
import com.quareren.rummy.extensions.widthHeightRaw
import com.quareren.rummy.utils.CustomCountDownTimer
import kotlin.jvm.internal.Ref

/**
 * millisInFuture is the time left to count down, while millisInFutureMain is the full span used as
 * the denominator for every ratio. A timer that resumes partway through a turn therefore starts
 * with a partly filled bar.
 */
class AnimateCountDownTimer(
    millisInFuture: Long,
    private val outer: PlayerViewsNew,
    val rectangularProgressView: com.quareren.rummy.components.RectangularProgressView,
    val tvs: List<TextView>,
    val tempTimerBg: Ref.ObjectRef<android.widget.FrameLayout>,
    val animateIndicator: Boolean,
    val outerCardView: ImageView,
    val isGraceTime: Boolean,
    val millisInFutureMain: Long,
    val currentUserId: String,
    val graceTime: Long,
    val time: Long,
    val maxPlayerTurnTime: Int,
    val maxGraceTime: Int,
    val rootView: android.view.View,
) : CustomCountDownTimer(millisInFuture, 100L) {
    // Clears the timer UI and, when the turn time ran out, starts the grace time countdown.
    override fun onFinish() {
        super.onFinish()
        try {
            rectangularProgressView.progress = 0f
            // The safe calls skip this reset when there is no preview view or no timerProgress in
            // it.
            outer.gameFragment.previewView?.findViewById<com.quareren.rummy.components.RectangularProgressView>(com.quareren.rummy.R.id.timerProgress)?.progress = 0f

            for (tv in tvs) {
                tv.text = ""
            }
            tempTimerBg.element.setVisibility(android.view.View.GONE)
            tempTimerBg.element.setTag(null)
            outer.rootLayout.findViewById<android.view.View>(com.quareren.rummy.R.id.playerTurnIndication).visibility = android.view.View.GONE
            // The same rule is used in onStop: the card view is hidden only when the indicator was
            // animated, and otherwise it stays shown.
            if (animateIndicator) {
                outerCardView.setVisibility(android.view.View.GONE)
            } else {
                outerCardView.setVisibility(android.view.View.VISIBLE)
            }
            outer.graceTimeSound?.let { ts ->
                if (ts.isPlaying() == true) {
                    ts.pause()
                }
            }
            // This return ends the chain after one grace period. For example, with isGraceTime
            // false and graceTime 15000 the grace countdown starts; that countdown's own onFinish
            // returns here because its isGraceTime is true.
            if (isGraceTime || graceTime == 0L) {
                return
            }
            // time and graceTime are passed through unchanged, and the trailing true marks the
            // next countdown as grace time.
            outer.animate(
                time, graceTime, maxPlayerTurnTime, maxGraceTime,
                rectangularProgressView,
                tvs,
                animateIndicator, true,
                outerCardView,
                rootView,
                s = currentUserId
            )
        } catch (e: Exception) {
            // Any exception skips the rest of the cleanup and the grace chaining, and is only
            // logged.
            e.printTrace()
        }

    }

    // Clears the timer UI without starting a grace time countdown.
    override fun onStop() {
        // Unlike onFinish, this never chains into a grace countdown.
        try {
            outer.gameFragment.previewView?.findViewById<com.quareren.rummy.components.RectangularProgressView>(com.quareren.rummy.R.id.timerProgress)?.progress = 0f
            rectangularProgressView.progress = 0f

            for (tv in tvs) {
                tv.text = ""
            }
            tempTimerBg.element.setVisibility(android.view.View.GONE)
            tempTimerBg.element.setTag(null)
            outer.rootLayout.findViewById<android.view.View>(com.quareren.rummy.R.id.playerTurnIndication).visibility = android.view.View.GONE
            if (animateIndicator) {
                outerCardView.setVisibility(android.view.View.GONE)
            } else {
                outerCardView.setVisibility(android.view.View.VISIBLE)
            }
            outer.graceTimeSound?.let { ts ->
                if (ts.isPlaying() == true) {
                    ts.pause()
                }
            }
        } catch (e: Exception) {
            e.printTrace()
        }
    }

    // Updates the countdown labels, the turn indicator width and the progress views,
    // and stops the grace countdown once another player holds the turn.
    override fun onTick(millisUntilFinished: Long) {
        super.onTick(millisUntilFinished)
        try {
            if (isGraceTime) {
                // Integer division floors the value, so 14,950 ms shows as "14". During grace time
                // every label shows it; in a normal turn only labels tagged "always" do.
                val s = (millisUntilFinished / 1000).toString()
                for (tv in tvs) tv.text = s
            } else {
                val s = (millisUntilFinished / 1000).toString()
                for (tv in tvs) {
                    if (tv.tag?.toString() == "always") {
                        tv.text = s
                    } else {
                        tv.text = ""
                    }
                }
            }
            if (animateIndicator) {
                outerCardView.setVisibility(android.view.View.VISIBLE)
            } else {
                outerCardView.setVisibility(android.view.View.VISIBLE)
            }
            if (animateIndicator) {
                // The !! throws if the fragment has no activity; the catch below then skips the
                // rest of this tick.
                val indWidth = outer.gameFragment.activity?.getDeviceWidth()?.toFloat()!! - 70.dpToPx()
                val ttempTimerBg = outer.rootLayout.findViewById<android.view.View>(com.quareren.rummy.R.id.playerTurnIndication)
                // The bar width scales with the time left. For example, with indWidth 1000 px,
                // 15,000 ms left of a 30,000 ms span gives a width of 500.
                val ww = (millisUntilFinished.toDouble() / millisInFutureMain * indWidth).toInt()
                ttempTimerBg.widthHeightRaw(ww)
            }
            // This is a percentage of millisInFutureMain; for example, 7,500 of 30,000 ms gives
            // 25f. It goes above 100 if millisInFuture exceeds millisInFutureMain.
            val progress = (((millisUntilFinished.toDouble() / millisInFutureMain) * 100)).toFloat()
            // Only the local user's countdown drives the preview view's timer.
            if (currentUserId == outer.userId) {
                outer.gameFragment.previewView?.findViewById<com.quareren.rummy.components.RectangularProgressView>(com.quareren.rummy.R.id.timerProgress)?.progress = progress
            }

            rectangularProgressView.progress = progress
            // This ends the grace countdown early once playerTurn names someone else. A null
            // playerTurn also counts as someone else.
            if (outer.playerTurn?.playerTurn != currentUserId && isGraceTime) {
                stop()
            }
        } catch (ex: Exception) {
            ex.printTrace()
        }

    }

}

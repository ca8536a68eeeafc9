/*
 * Shows a bottom-centred split prompt over the game layout and sends the player's accept or
 * decline answer through PoolsGameViewModel.confirmSplit. The view is inflated and added hidden at
 * construction; show() makes it visible and dismiss() hides it. A non-null splitRequest starts a
 * countdown to the request's playerTimer when no timer is pending, and the prompt is hidden when
 * that countdown runs out. Answering cancels the countdown once the view model calls back.
 * splitTimer is the state shared by the observer, the buttons and dismiss().
 */
package com.quareren.rummy.ui.game.view

import android.os.CountDownTimer
import android.view.LayoutInflater
import android.view.View
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import com.quareren.rummy.R
import com.quareren.rummy.extensions.dpToPx
import com.quareren.rummy.extensions.notify
import com.quareren.rummy.extensions.onOneClick
import com.quareren.rummy.extensions.printTrace
import com.quareren.rummy.extensions.widthHeight
import com.quareren.rummy.ui.game.viewModel.PoolsGameViewModel
import timeutils.remainingMillis

class SplitRequestDialogFragment(rootLayout: RelativeLayout, gameFragment: GameFragment<*>) {
    /**
     * Lazy and scoped to gameFragment, so it is the same PoolsGameViewModel instance that other
     * ViewModelProvider(gameFragment) lookups in the fragment get.
     */
    val viewModel: PoolsGameViewModel by lazy {
        ViewModelProvider(gameFragment).get(PoolsGameViewModel::class.java)
    }
    val view: View =
        LayoutInflater
            .from(rootLayout.context)
            .inflate(R.layout.split_popup_new, null)

    init {
        view.visibility = View.GONE
        rootLayout.addView(view)
        view.widthHeight(height = 60)
        val layoutParams = RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, dpToPx(60)).apply {
            addRule(RelativeLayout.ALIGN_PARENT_BOTTOM)
            addRule(RelativeLayout.CENTER_HORIZONTAL)
            view.layoutParams = this
        }
        view.z = 9999f
        view.findViewById<TextView>(R.id.nagitive_button).onOneClick {
            // The timer is cancelled only inside the confirmSplit callback, so if the answer is
            // still pending when the countdown ends, onFinish hides the prompt first.
            viewModel.confirmSplit("DECLINE") {
                splitTimer?.cancel()
                splitTimer = null
                dismiss()
            }
        }
        view.findViewById<TextView>(R.id.positive_button).onOneClick {
            viewModel.confirmSplit("ACCEPT") {
                splitTimer?.cancel()
                splitTimer = null
                dismiss()
            }
        }
        viewModel.splitRequest.observe {
            if (it != null) {
                // A request that arrives while a countdown is pending keeps the existing deadline
                // rather than restarting it.
                if (splitTimer == null) {
                    val playerTimer = it.playerTimer
                    // At least 1 ms: a CountDownTimer of 0 or less finishes inside start(), before
                    // the popup is shown.
                    val timeLeft = remainingMillis(System.currentTimeMillis(), playerTimer).coerceAtLeast(1)
                    // Each timer is held in splitTimer, so an answer (or the next timer) cancels it.
                    splitTimer = object : CountDownTimer(timeLeft, timeLeft) {
                        override fun onTick(millisUntilFinished: Long) {}
                        override fun onFinish() {
                            try {
                                dismiss()
                            } catch (e: Exception) {
                                e.printTrace()
                            }
                        }
                    }.start()
                    try {
                        splitTimer?.cancel()
                    } catch (e: Exception) {
                        e.printTrace()
                    }
                    splitTimer = object : CountDownTimer(timeLeft, timeLeft) {
                        override fun onTick(millisUntilFinished: Long) {}
                        override fun onFinish() {
                            // Clearing the field lets the next non-null splitRequest start a new
                            // countdown.
                            splitTimer = null
                            dismiss()
                        }
                    }.start()
                }
            }
        }
    }

    var splitTimer: CountDownTimer? = null

    /**
     * Hides the prompt and drops the timer reference without cancelling the timer; the answer
     * handlers cancel it themselves before calling this.
     */
    fun dismiss() {
        view.visibility = View.GONE
        splitTimer = null
    }

    val isShowing get() = view.visibility == View.VISIBLE

    fun show() {
        viewModel.leaderboardPlayers.notify()
        view.visibility = View.VISIBLE
    }

}

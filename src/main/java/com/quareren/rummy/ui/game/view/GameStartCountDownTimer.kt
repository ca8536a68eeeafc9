/*
 * Counts down in one-second steps and writes a pre-game message into the gameStartsTimer view on
 * each tick. The message depends on whether the view model's current deal count is 3. When the
 * countdown ends, the cut-cards view and the watermark are revealed, cutCards is notified, the
 * tutorial layout is hidden, tutorialShownFlag is set and submitCase is cleared. Every view is
 * looked up through requireView(), which throws if the fragment has no view at that moment.
 */
package com.quareren.rummy.ui.game.view

import com.quareren.rummy.extensions.notify
import android.os.CountDownTimer
import android.util.TypedValue
import android.view.View
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout

import com.quareren.rummy.R
import com.quareren.rummy.ui.game.viewModel.DealsGameViewModel

/**
 * millisInFuture is the total duration. The tick interval is fixed at 1000 ms.
 */
class GameStartCountDownTimer(private val fragment: DealsGameFragment, millisInFuture: Long) : CountDownTimer(millisInFuture, 1000) {

    // Callback function, fired on regular interval
    override fun onTick(millisUntilFinished: Long) {
        // Each tick clears the player views' blur and the timer's background resource, because
        // resource 0 means no background.
        fragment.playerViews.removeBlur()
        fragment.requireView().findViewById<TextView>(R.id.gameStartsTimer).setBackgroundResource(0)
        // Converts the remaining time to seconds and adds one, so the last tick shows 1 rather
        // than 0. For example, 4300 ms gives 4 + 1 = 5 and 900 ms gives 0 + 1 = 1.
        val v = millisUntilFinished / 1000 + 1
        // From 5 downward the text is set to 26 dip. Higher counts keep whatever size the view
        // already had.
        if (v <= 5) {
            fragment.requireView().findViewById<TextView>(R.id.gameStartsTimer).setTextSize(TypedValue.COMPLEX_UNIT_DIP, 26f)
        }

        // Deal 3 gets the tie and decider messages. Any other value, including null, gets the
        // ready and set messages.
        if (fragment.viewModel.currentDealCount.value == 3) {
            when (v.toInt()) {
                5 -> fragment.requireView().findViewById<TextView>(R.id.gameStartsTimer).text = "Game tied!"
                4 -> fragment.requireView().findViewById<TextView>(R.id.gameStartsTimer).text = "Game tied!"
                3 -> fragment.requireView().findViewById<TextView>(R.id.gameStartsTimer).text = "This is a decider!"
                2 -> fragment.requireView().findViewById<TextView>(R.id.gameStartsTimer).text = "This is a decider!"
                1 -> {
                    fragment.requireView().findViewById<TextView>(R.id.gameStartsTimer).text = " Let's Play!"
                    // A failure while hiding the two message views is swallowed, so the tick still
                    // completes.
                    try {
                        fragment.requireView().findViewById<TextView>(R.id.tv_showMsg).visibility = View.GONE
                        fragment.requireView().findViewById<TextView>(R.id.tv_msg).visibility = View.GONE
                    } catch (e: Exception) {
                        // failures while hiding the messages are ignored
                    }
                }
                else -> fragment.requireView().findViewById<TextView>(R.id.gameStartsTimer).text = (v).toString()
            }
        } else {
            when (v.toInt()) {
                5 -> fragment.requireView().findViewById<TextView>(R.id.gameStartsTimer).text = "Ready!"
                4 -> fragment.requireView().findViewById<TextView>(R.id.gameStartsTimer).text = "Ready!"
                3 -> fragment.requireView().findViewById<TextView>(R.id.gameStartsTimer).text = "Get Set!"
                2 -> fragment.requireView().findViewById<TextView>(R.id.gameStartsTimer).text = "Get Set!"
                // Mirrors the deal-3 branch at 1: the same "Let's Play!" text, with the message
                // views hidden.
                1 -> {
                    fragment.requireView().findViewById<TextView>(R.id.gameStartsTimer).text = " Let's Play!"
                    try {
                        fragment.requireView().findViewById<TextView>(R.id.tv_showMsg).visibility = View.GONE
                        fragment.requireView().findViewById<TextView>(R.id.tv_msg).visibility = View.GONE
                    } catch (e: Exception) {
                        // failures while hiding the messages are ignored
                    }
                }
                else -> fragment.requireView().findViewById<TextView>(R.id.gameStartsTimer).text = (v).toString()
            }
        }
    }

    // Callback function, fired when the time is up
    override fun onFinish() {
        // The reveal runs only while cutCardsView is not fully opaque. Once its alpha is 1, a
        // later finish does not notify cutCards again.
        if (fragment.requireView().findViewById<AppCompatImageView>(R.id.cutCardsView).alpha != 1f) {
            fragment.requireView().findViewById<AppCompatImageView>(R.id.cutCardsView).alpha = 1f
            fragment.requireView().findViewById<TextView>(R.id.gameStartsTimer).visibility = View.GONE
            fragment.requireView().findViewById<RelativeLayout>(R.id.watermark).visibility = View.VISIBLE
            fragment.viewModel.cutCards.notify()
        }
        // These steps run on every finish, whether or not the reveal ran.
        fragment.requireView().findViewById<ConstraintLayout>(R.id.totorialCl).visibility = View.GONE
        fragment.tutorialShownFlag = true
        fragment.submitCase = false
    }

}

/*
 * Runs the tutorial's start countdown in gameStartsTimer at one-second ticks, then hides the
 * tutorial layout and marks it shown. onTick maps the seconds left to "Ready!", "Get Set!", "Let's
 * Play!" or the number itself. onFinish also reveals the cut-cards view and notifies the cutCards
 * data if that has not happened yet.
 */
package com.quareren.rummy.ui.game.view

import android.os.CountDownTimer
import android.util.TypedValue
import android.view.View
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout

import com.quareren.rummy.R
import com.quareren.rummy.extensions.notify

class TutorialCountDown(
    private val gameFragment: KOGameFragment, millisInFuture: Long
) : CountDownTimer(millisInFuture, 1000) {

    override fun onFinish() {
        // Alpha serves as a done marker: once set to 1 this block is skipped, so the watermark and
        // the cutCards notify run at most once per fragment state.
        if (gameFragment.requireView().findViewById<AppCompatImageView>(R.id.cutCardsView).alpha != 1f) {
            gameFragment.requireView().findViewById<AppCompatImageView>(R.id.cutCardsView).alpha = 1f
            gameFragment.requireView().findViewById<RelativeLayout>(R.id.watermark).visibility = View.VISIBLE
            gameFragment.requireView().findViewById<TextView>(R.id.gameStartsTimer).visibility = View.GONE
            gameFragment.viewModel.cutCards.notify()
        }

        // These steps run on every finish, whether or not the block above did.
        gameFragment.requireView().findViewById<ConstraintLayout>(R.id.totorialCl).visibility = View.GONE
        gameFragment.tutorialShownFlag = true
        gameFragment.submitCase = false
    }

    override fun onTick(millisUntilFinished: Long) {
        gameFragment.requireView().findViewById<TextView>(R.id.gameStartsTimer)
            .setBackgroundResource(0)
        // Adding 1 makes the display count down to 1, not 0; e.g. 4500 ms gives 4 + 1 = 5 and 999
        // ms gives 1.
        val ms = millisUntilFinished / 1000 + 1
        // The text size grows to 26 dip from 5 down and is never reset by this class.
        if (ms <= 5) {
            gameFragment.requireView().findViewById<TextView>(R.id.gameStartsTimer)
                .setTextSize(
                    TypedValue.COMPLEX_UNIT_DIP, 26F
                )
        }
        // 5 and 4 show "Ready!", 3 and 2 "Get Set!", 1 "Let's Play!", and anything above 5 the
        // number itself.
        when (ms.toInt()) {
            5 -> {
                gameFragment.requireView().findViewById<TextView>(R.id.gameStartsTimer)
                    .text = "Ready!"

            }

            4 -> {
                gameFragment.requireView().findViewById<TextView>(R.id.gameStartsTimer)
                    .text = "Ready!"

            }

            3 -> {
                gameFragment.requireView().findViewById<TextView>(R.id.gameStartsTimer)
                    .text = "Get Set!"

            }

            2 -> {
                gameFragment.requireView().findViewById<TextView>(R.id.gameStartsTimer)
                    .text = "Get Set!"

            }

            1 -> {

                gameFragment.requireView().findViewById<TextView>(R.id.gameStartsTimer)
                    .text = " Let's Play!"
                // Any exception from hiding the two message views is caught and ignored, so the
                // label already set stays.
                try {
                    gameFragment.requireView().findViewById<TextView>(R.id.tv_showMsg).visibility =
                        View.GONE
                    gameFragment.requireView().findViewById<TextView>(R.id.tv_msg).visibility =
                        View.GONE
                } catch (ex: Exception) {

                }


            }

            else -> {
                gameFragment.requireView().findViewById<TextView>(R.id.gameStartsTimer)
                    .text = ms.toString()

            }
        }


    }
}

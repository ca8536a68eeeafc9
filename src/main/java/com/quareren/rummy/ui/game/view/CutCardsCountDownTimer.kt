/*
 * Drives the cut-cards start countdown. Once per second it writes either the remaining seconds or
 * a cue word into the start timer text. When it finishes, it reveals the cut-cards view, hides the
 * timer and tutorial, and updates two fragment flags.
 */
package com.quareren.rummy.ui.game.view

import android.os.CountDownTimer
import android.util.TypedValue
import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import com.quareren.rummy.R
import com.quareren.rummy.extensions.notify
import com.quareren.rummy.ui.game.viewModel.PointsGameViewModel

/**
 * The tick interval is fixed at 1000 ms, and only the total duration comes from the caller.
 */
class CutCardsCountDownTimer(
    private val fragment: PointsGameFragment,
    millisInFuture: Long,
) : CountDownTimer(millisInFuture, 1000) {

    override fun onTick(millisUntilFinished: Long) {

        fragment.requireView().findViewById<TextView>(R.id.gameStartsTimer)
            .setBackgroundResource(0)
        // The displayed second is the whole-seconds part plus one, which rounds partial seconds
        // up. For example, 4300 ms shows 5, so the larger 26dp text starts from 5 down.
        if ((millisUntilFinished / 1000) + 1 <= 5) {
            fragment.requireView().findViewById<TextView>(R.id.gameStartsTimer)
                .setTextSize(TypedValue.COMPLEX_UNIT_DIP, 26f)
        }
        // This uses the same rounded-up second. 5 and 4 show Ready!, 3 and 2 show Get Set!, and 1
        // shows Let's Play!. Anything above 5 shows the number, e.g. 7200 ms shows 8.
        when ((millisUntilFinished / 1000 + 1).toInt()) {
            1 -> {
                fragment.requireView().findViewById<TextView>(R.id.gameStartsTimer)
                    .setText(" Let's Play!")
            }
            2 -> {
                fragment.requireView().findViewById<TextView>(R.id.gameStartsTimer)
                    .setText("Get Set!")
            }
            3 -> {
                fragment.requireView().findViewById<TextView>(R.id.gameStartsTimer)
                    .setText("Get Set!")
            }
            4 -> {
                fragment.requireView().findViewById<TextView>(R.id.gameStartsTimer)
                    .setText("Ready!")
            }
            5 -> {
                fragment.requireView().findViewById<TextView>(R.id.gameStartsTimer)
                    .setText("Ready!")
            }
            else -> {
                fragment.requireView().findViewById<TextView>(R.id.gameStartsTimer)
                    .setText(((millisUntilFinished / 1000) + 1).toString())
            }
        }

    }

    override fun onFinish() {
        // The reveal and the cutCards notify happen only when cutCardsView is not already fully
        // opaque. If its alpha is already 1, this block is skipped.
        if (fragment.requireView().findViewById<AppCompatImageView>(R.id.cutCardsView).alpha != 1f) {
            fragment.requireView().findViewById<AppCompatImageView>(R.id.cutCardsView).alpha = 1f
            fragment.requireView().findViewById<AppCompatImageView>(R.id.watermark)
                .setVisibility(View.VISIBLE)
            fragment.requireView().findViewById<TextView>(R.id.gameStartsTimer)
                .setVisibility(View.GONE)
            fragment.viewModel.cutCards.notify()
        }
        // The tutorial is hidden and both flags are set on every finish, whether or not the reveal
        // block ran.
        fragment.requireView().findViewById<ConstraintLayout>(R.id.totorialCl)
            .setVisibility(View.GONE)
        fragment.tutorialShownFlag = true
        fragment.submitCase = false

    }
}

package com.quareren.rummy.ui.game.view

import android.graphics.Color
import android.os.CountDownTimer
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.ForegroundColorSpan
import android.text.style.ImageSpan
import android.util.TypedValue
import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import com.quareren.rummy.R
import com.quareren.rummy.extensions.notify
import com.quareren.rummy.ui.game.model.GameTrigger
import com.quareren.rummy.ui.game.viewModel.TournamentsGameViewModel

/**
 * Ticks every 500 ms so the displayed second and phase text change promptly at each boundary.
 */
class GameTriggerCountDown(val fragment: TournamentsGameFragment, val trigger: GameTrigger, mil: Long) :
    CountDownTimer(mil, 500) {
    /**
     * Cut-card reveal runs only while cutCardsView is not fully opaque, so a repeated finish does
     * not notify cutCards twice.
     */
    override fun onFinish() {

        if (fragment.requireView().findViewById<AppCompatImageView>(R.id.cutCardsView).alpha != 1f) {
            fragment.tournamentInfoFragment?.dismiss()
            fragment.requireView().findViewById<AppCompatImageView>(R.id.cutCardsView).alpha = 1f
            fragment.requireView().findViewById<AppCompatImageView>(R.id.watermark).visibility =
                View.VISIBLE
            fragment.requireView().findViewById<TextView>(R.id.gameStartsTimer).visibility =
                View.GONE
            fragment.viewModel.cutCards.notify()
        }
        // The tutorial is hidden and the flags reset on every finish, whether or not the reveal
        // ran.
        fragment.requireView().findViewById<ConstraintLayout>(R.id.totorialCl).visibility = View.GONE

        fragment.tutorialShownFlag = true
        fragment.submitCase = false
    }

    override fun onTick(millisUntilFinished: Long) {
        // Clears any background left from an earlier state on each tick.
        fragment.requireView().findViewById<TextView>(R.id.gameStartsTimer)
            .setBackgroundResource(0)
        // Rounds up to whole seconds, e.g. 4300 ms gives 4 + 1 = 5, so the last second shows 1
        // rather than 0.
        val sec = millisUntilFinished / 1000 + 1
        // A null isAnteApplicable takes this non-ante path.
        if (trigger.isAnteApplicable != true) {
            if (sec <= 5) {
                fragment.requireView().findViewById<TextView>(R.id.gameStartsTimer).setTextSize(
                    TypedValue.COMPLEX_UNIT_DIP, 26f
                )
            }
            // 5 and 4 show "Ready!", 3 and 2 "Get Set!", 1 "Let's Play!"; anything above 5 shows
            // the number.
            when (sec.toInt()) {
                1 -> fragment.requireView().findViewById<TextView>(R.id.gameStartsTimer).text =
                    " Let's Play!"
                2 -> fragment.requireView().findViewById<TextView>(R.id.gameStartsTimer).text =
                    "Get Set!"
                3 -> fragment.requireView().findViewById<TextView>(R.id.gameStartsTimer).text =
                    "Get Set!"
                4 -> fragment.requireView().findViewById<TextView>(R.id.gameStartsTimer).text = "Ready!"
                5 -> fragment.requireView().findViewById<TextView>(R.id.gameStartsTimer).text = "Ready!"
                else -> fragment.requireView().findViewById<TextView>(R.id.gameStartsTimer).text =
                    sec.toString()
            }
        } else {
            // Remaining time in tenths of a second, shifted up by one second
            val test = ((millisUntilFinished / 100) + 10).toInt()
            // Tenths scale: 4300 ms gives 43 + 10 = 53, in the "Ready!" band. The value never
            // drops below 10, so the last band covers 10..39.
            if (test <= 60) {
                fragment.requireView().findViewById<TextView>(R.id.gameStartsTimer).setTextSize(
                    TypedValue.COMPLEX_UNIT_DIP, 26f
                )
            }
            when {
                test in 50..60 -> fragment.requireView().findViewById<TextView>(R.id.gameStartsTimer).text =
                    "Ready!"
                test in 40..49 -> fragment.requireView().findViewById<TextView>(R.id.gameStartsTimer).text =
                    "Get Set!"
                test in 0..39 -> {
                    val antetext = "Let's Play   ${trigger.currentRoundAnte} Ante!"
                    val spannable = SpannableStringBuilder(antetext)
                    // Index 11 is the middle of the three spaces after "Play"; the coin image
                    // replaces that one character.
                    val start = 11
                    val end = 12
                    spannable.setSpan(
                        ImageSpan(
                            fragment.requireContext(),
                            R.drawable.ic_coins_icon_tourney_16dp,
                        ),
                        start,
                        end,
                        Spannable.SPAN_INCLUSIVE_INCLUSIVE
                    )

                    // Colours from index 13, the first character of the ante value, to the end of
                    // the text.
                    spannable.setSpan(
                        ForegroundColorSpan(Color.parseColor("#d4bd0b")),
                        13,
                        antetext.length,
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                    )

                    fragment.requireView().findViewById<TextView>(R.id.gameStartsTimer)
                        .setText(spannable, TextView.BufferType.SPANNABLE)
                }
                test > 60 -> fragment.requireView().findViewById<TextView>(R.id.gameStartsTimer).text =
                    sec.toString()
            }
        }
    }

}

/*
 * Writes a "tournament starts in" countdown to gameStartsTimer each second, then on finish hides
 * it and shows the watermark.
 */
package com.quareren.rummy.ui.game.view

import android.os.CountDownTimer
import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import com.quareren.rummy.R
import com.quareren.rummy.extensions.retrievePermanentString

/**
 * Counts down from l milliseconds, ticking once per second.
 */
class TournamentStartsCountDownTimer(
    private val fragment: TournamentsGameFragment,
    l: Long
) : CountDownTimer(l, 1000) {
    override fun onTick(millisUntilFinished: Long) {
        // Integer division truncates, so 4999 ms shows as 4.
        val secs = (millisUntilFinished / 1000)
        // requireView throws if the fragment's view is gone while the timer still ticks. When the
        // stored language is "hi", a suffix follows the seconds word.
        fragment.requireView().findViewById<TextView>(R.id.gameStartsTimer).text =
            "${fragment.getString(R.string.tournament_starts_in)}\n($secs ${fragment.getString(R.string.secs)}${if (retrievePermanentString("SELECTED_LANGUAGE") == "hi") "में" else ""})"
    }

    override fun onFinish() {
        fragment.requireView().findViewById<AppCompatImageView>(R.id.watermark).visibility =
            View.VISIBLE
        fragment.requireView().findViewById<TextView>(R.id.gameStartsTimer).visibility = View.GONE
    }
}

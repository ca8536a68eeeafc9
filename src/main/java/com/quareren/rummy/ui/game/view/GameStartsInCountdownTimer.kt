/*
 * Counts down once per second, writing the whole seconds left into the fragment's exitGameTimer
 * view and hiding that view when the countdown ends.
 */
package com.quareren.rummy.ui.game.view

import android.os.CountDownTimer
import android.view.View
import android.widget.TextView
import com.quareren.rummy.R

class GameStartsInCountdownTimer(
    millisInFuture: Long,
    private val fragment: KOGameFragment
) :
    CountDownTimer(millisInFuture, 1000) {
    override
    fun onTick(millisUntilFinished: Long) {
        // Integer division truncates, so 4,700 ms left shows as 4.
        fragment.view!!.findViewById<TextView>(R.id.exitGameTimer).text = "${millisUntilFinished / 1000}"
    }

    override
    fun onFinish() {
        fragment.view!!.findViewById<TextView>(R.id.exitGameTimer).visibility = View.GONE
    }
}

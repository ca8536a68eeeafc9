/*
 * Counts down to a deals game start in one-second ticks, writing the remaining whole seconds into
 * the fragment's exitGameTimer and hiding it once finished.
 */
package com.quareren.rummy.ui.game.view

import android.os.CountDownTimer
import android.view.View
import android.widget.TextView
import com.quareren.rummy.R

class DealsGameStartsCountdownTimer : CountDownTimer {
    private val gameFragment: DealsGameFragment

    constructor(millisInFuture: Long, dealsGameFragment: DealsGameFragment) : super(millisInFuture, 1000) {
        gameFragment = dealsGameFragment
    }

    override fun onTick(millisUntilFinished: Long) {
        // Integer division floors, so 4500 ms left shows 4.
        gameFragment.view!!.findViewById<TextView>(R.id.exitGameTimer).text = (millisUntilFinished / 1000).toString()
    }

    override fun onFinish() {
        gameFragment.view!!.findViewById<TextView>(R.id.exitGameTimer).visibility = View.GONE
    }
}

package com.quareren.rummy.ui.game.view

import android.os.CountDownTimer
import android.view.View
import android.widget.TextView
import com.quareren.rummy.R

class PointsGameStartsCountDownTimer(
    private val fragment: PointsGameFragment,
    millisInFuture: Long,
) : CountDownTimer(millisInFuture, 1000) {

    override fun onTick(millisUntilFinished: Long) {

        // The display shows whole seconds, rounded down, so 4999 ms reads 4.
        fragment.requireView()
            .findViewById<TextView>(R.id.gameStartsTimer)
            .setText(fragment.getString(R.string.waiting_for_players_to_join)
                    + "\n(" + millisUntilFinished / 1000 + " " + fragment.getString(
                R.string.secs
            ) + ")")
        // Integer division floors the count, so this fires on the tick with 3000–3999 ms left.
        if (millisUntilFinished / 1000 == 3L) {
            fragment.gamePreferencesViewModel.exitVisibility.value = View.GONE
        }

    }

    override fun onFinish() {

    }

}

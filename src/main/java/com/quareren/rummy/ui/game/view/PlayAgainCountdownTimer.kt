/*
 * Counts down once per second on the fragment's exitGameTimer view, then switches the game-ended
 * screen to its exit choices. The from string decides whether the opponent-left message is shown,
 * and the new-game button appears only when fragment.isJaxClub is false.
 */
package com.quareren.rummy.ui.game.view

import android.os.CountDownTimer
import android.view.View
import android.widget.TextView
import com.quareren.rummy.R

class PlayAgainCountdownTimer(
    millisInFuture: Long,
    private val fragment: KOGameFragment,
    private val from: String
) :
    CountDownTimer(millisInFuture, 1000) {
    override
    fun onTick(millisUntilFinished: Long) {
        // Whole seconds only; 2,900 ms left reads as 2.
        fragment.view!!.findViewById<TextView>(R.id.exitGameTimer).text = "${millisUntilFinished / 1000}"
    }

    override
    fun onFinish() {
        // Both recognised from values set the same message; any other value leaves gameEndedTV as
        // it was.
        if (from == "fromAwaitingConfirmation") {
            fragment.view!!.findViewById<TextView>(R.id.gameEndedTV).text =
                "Oops! ${fragment.viewModel.opponentName} had left."
        } else if (from == "opponentRequested") {
            fragment.view!!.findViewById<TextView>(R.id.gameEndedTV).text =
                "Oops! ${fragment.viewModel.opponentName} had left."
        }

        // The lobby exit button is shown in every case, after the timer is hidden.
        fragment.view!!.findViewById<TextView>(R.id.exitGameTimer).visibility = View.GONE
        if (!fragment.isJaxClub) {
            fragment.view!!.findViewById<TextView>(R.id.play_again_btn).text = fragment.getString(R.string.new_game)
            fragment.view!!.findViewById<TextView>(R.id.play_again_btn).visibility = View.VISIBLE
        }
        fragment.view!!.findViewById<TextView>(R.id.exitGameEnded).visibility = View.VISIBLE
        fragment.view!!.findViewById<TextView>(R.id.exitGameEnded).text = fragment.getString(R.string.lobby)
    }
}

/*
 * Counts down in one-second ticks, writing a status line with the remaining seconds into
 * gameStartsTimer. When three seconds remain it hides the exit option, and finishing does nothing.
 */
package com.quareren.rummy.ui.game.view

import android.os.CountDownTimer
import android.view.View
import android.widget.TextView
import com.quareren.rummy.R

class GameStartsCountDownTimer(private val owner: DealsGameFragment, timer: Long) :
    CountDownTimer(timer, 1000) {
    /**
     * Each tick stops the player timers and picks its label by whether the joker is initialized:
     * 7400 ms left shows "(7 secs)".
     */
    override fun onTick(millisUntilFinished: Long) {
        owner.playerViews.stopTimers()
        (owner.requireView().findViewById<TextView>(R.id.gameStartsTimer)).text =
            StringBuilder().append(
                owner.getString(
                    if (owner.viewModel.isJokerInitialized()) R.string.next_game_starts_in else R.string.waiting_for_players_to_join
                )
            ).append("\n(").append(millisUntilFinished / 1000).append(' ').append(owner.getString(R.string.secs))
                .append(')').toString()
        // Integer division makes this true for any tick with 3000 to 3999 ms left.
        if (millisUntilFinished / 1000 == 3L) {
            owner.gamePreferencesViewModel.exitVisibility.value = View.GONE
        }
    }

    override fun onFinish() {

    }

}

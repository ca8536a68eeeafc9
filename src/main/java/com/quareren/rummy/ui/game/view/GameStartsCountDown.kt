/*
 * Shows a countdown in gameStartsTimer ticking every second: each tick shows either the next-game
 * or the waiting-for-players label, chosen by whether the joker is initialized, plus whole seconds
 * left, and onFinish hides the label.
 */
package com.quareren.rummy.ui.game.view

import android.os.CountDownTimer
import android.view.View
import android.widget.TextView

import com.quareren.rummy.R

class GameStartsCountDown(
    private val gameFragment: KOGameFragment, millisInFuture: Long
) : CountDownTimer(millisInFuture, 1000) {
    override fun onFinish() {
        gameFragment.requireView().findViewById<TextView>(R.id.gameStartsTimer).visibility = View.GONE
    }

    override fun onTick(millisUntilFinished: Long) {
        gameFragment.requireView().findViewById<TextView>(R.id.gameStartsTimer).apply {
            text = "${gameFragment.getString(
                if (gameFragment.viewModel.isJokerInitialized()) {
                    R.string.next_game_starts_in
                } else {
                    R.string.waiting_for_players_to_join
                }
            )}" + "\n(" + (millisUntilFinished / 1000) + " " + gameFragment.getString(R.string.secs) + ")"
            // Integer division, so a tick with 3000 to 3999 ms left reads 3; e.g. 3500 gives 3 and
            // hides the exit control.
            if (millisUntilFinished / 1000 == 3L) {
                gameFragment.gamePreferencesViewModel.exitVisibility.value = View.GONE
            }
        }
    }
}

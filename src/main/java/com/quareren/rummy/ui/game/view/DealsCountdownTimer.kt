/*
 * Countdown that ticks every second. It writes the next-game message into the leaderboard and
 * refreshes the players when it finishes.
 */
package com.quareren.rummy.ui.game.view

import android.os.CountDownTimer
import com.quareren.rummy.R
import com.quareren.rummy.extensions.retrievePermanentString

class DealsCountdownTimer(millisInFuture: Long, private val fragment: DealsGameFragment) :
    CountDownTimer(millisInFuture, 1000L) {
    override fun onFinish() {
        fragment.playerViews.refreshPlayers()
    }

    override fun onTick(millisUntilFinished: Long) {
        // Player timers are stopped on every tick, not only the first one.
        fragment.playerViews.stopTimers()
        // Seconds come from truncating division, so 4500 ms shows 4. A different suffix is
        // appended when SELECTED_LANGUAGE is "hi".
        fragment.leaderboardFragment.leaderboardMsgText = "${fragment.getString(R.string.next_game_starts_in)} ${millisUntilFinished / 1000} ${
                fragment.getString(
                    R.string.secs
                )
            }${
                if (retrievePermanentString("SELECTED_LANGUAGE") == "hi") "\u092e\u0947\u0902..." else "..."
            }"

        // Under one second left, for example 900 ms / 1000 = 0, this overwrites the text just set
        // with an empty message.
        if (millisUntilFinished / 1000 == 0L) {
            fragment.leaderboardFragment.leaderboardMsgText = ""
        }
    }
}

/*
 * Counts down to the next game in one-second ticks, rewriting the leaderboard message each tick.
 * When it finishes, it refreshes the player views and then calls joinAndPlayAgain.
 */
package com.quareren.rummy.ui.game.view

import android.os.CountDownTimer
import android.view.View

import com.quareren.rummy.R
import com.quareren.rummy.extensions.retrievePermanentString

class KONextGameCountdownTimer(millis: Long, private val fragment: KOGameFragment) : CountDownTimer(millis, 1000) {
    override fun onFinish() {
        fragment.playerViews.refreshPlayers()
        fragment.joinAndPlayAgain()
    }

    override fun onTick(millisUntilFinished: Long) {
        fragment.leaderboardFragment.leaderboardMsgText = "${fragment.getString(R.string.next_game_starts_in)} ${(millisUntilFinished / 1000)} ${fragment.getString(R.string.secs)}${if (retrievePermanentString("SELECTED_LANGUAGE") == "hi") "में..." else "..."}"
        // Seconds come from integer division, so 3500 ms left reads as 3; at that point the exit
        // control is hidden and the exit-lobby dialog closed.
        if (millisUntilFinished / 1000 == 3L) {
            fragment.leaderboardFragment.exitVisibility = View.GONE
            fragment.gamePreferencesFragment.dismissExitLobbyDialog()
        }
        // With under a second left the text just set above is overwritten with an empty string.
        if (millisUntilFinished / 1000 == 0L) fragment.leaderboardFragment.leaderboardMsgText = ""
    }
}

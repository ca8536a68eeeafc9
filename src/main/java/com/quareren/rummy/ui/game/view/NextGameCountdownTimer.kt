/*
 * Counts down to the next game in one-second ticks and writes a "next game starts in N secs"
 * message into the leaderboard fragment. When the countdown finishes, it refreshes the player
 * views.
 */
package com.quareren.rummy.ui.game.view

import android.os.CountDownTimer
import com.quareren.rummy.R
import com.quareren.rummy.extensions.retrievePermanentString

class NextGameCountdownTimer(
    millisInFuture: Long,
    private val fragment: KOGameFragment
) : CountDownTimer(millisInFuture, 1000) {
    override fun onFinish() {
        fragment.playerViews.refreshPlayers()
    }

    override fun onTick(countDown: Long) {
        // Seconds are truncated, so a tick at 4,980 ms shows 4. When SELECTED_LANGUAGE is "hi", a
        // different suffix is placed before the ellipsis.
        fragment.leaderboardFragment.leaderboardMsgText = (
            fragment.getString(R.string.next_game_starts_in) + " " +
                    (countDown / 1000) + " " +
                    fragment.getString(R.string.secs) +
                    ((if (retrievePermanentString("SELECTED_LANGUAGE") == "hi") "\u092e\u0947\u0902..." else "...")))

        // With less than 1,000 ms left the quotient is 0, so the message just set is cleared to
        // empty.
        if ((countDown / 1000) == 0L) {
            fragment.leaderboardFragment.leaderboardMsgText = ""
        }
    }
}

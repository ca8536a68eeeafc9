/*
 * Counts down to the next game in one-second ticks, showing the seconds left in the leaderboard
 * message and refreshing the players on finish.
 */
package com.quareren.rummy.ui.game.view

import android.os.CountDownTimer
import com.quareren.rummy.R
import com.quareren.rummy.extensions.retrievePermanentString

class PoolsNextGameCountdownTimer(l: Long, private val fragment: PoolsGameFragment) : CountDownTimer(l, 1000) {
        override fun onFinish() {
            fragment.playerViews.refreshPlayers()
        }

        override fun onTick(millisUntilFinished: Long) {
            fragment.leaderboardFragment.leaderboardMsgText =
                "${fragment.getString(R.string.next_game_starts_in)} ${millisUntilFinished.div(1000)} ${fragment.getString(R.string.secs)}${if (retrievePermanentString("SELECTED_LANGUAGE") == "hi") "में..." else "..."}"

            // Integer division turns 800 ms left into 0, so that tick clears the message.
            if (millisUntilFinished.div(1000) == 0L)
                fragment.leaderboardFragment.leaderboardMsgText = ""
        }
    }

package com.quareren.rummy.ui.game.view

import android.os.CountDownTimer
import android.view.View
import com.quareren.rummy.R
import com.quareren.rummy.extensions.retrievePermanentString

/**
 * Ticks once a second, updating the leaderboard message, and refreshes players when finished.
 */
class PointsNextGameCountdownTimer(countDownTimeMs: Long, private val owner: PointsGameFragment) :
    CountDownTimer(countDownTimeMs, 1000L) {
    override fun onFinish() {
        owner.playerViews.refreshPlayers()
    }

    override fun onTick(millisUntilFinished: Long) {

        // Seconds are truncated, so 4999 ms shows 4. The "hi" language setting gets its own
        // trailing suffix.
        owner.leaderboardFragment.leaderboardMsgText =
            "${owner.getString(R.string.next_game_starts_in)} ${millisUntilFinished / 1000} ${
                owner.getString(
                    R.string.secs
                )
            }${if (retrievePermanentString("SELECTED_LANGUAGE") == "hi") "\u092e\u0947\u0902..." else "..."}"
        // At 3 seconds left the exit option is hidden and any open exit dialog dismissed.
        if (millisUntilFinished / 1000 == 3L) {
            owner.leaderboardFragment.exitVisibility = View.GONE
            owner.gamePreferencesFragment.dismissExitLobbyDialog()
        }
        // Below 1000 ms the message is cleared.
        if (millisUntilFinished / 1000 == 0L) {
            owner.leaderboardFragment.leaderboardMsgText = ""
        }

    }
}

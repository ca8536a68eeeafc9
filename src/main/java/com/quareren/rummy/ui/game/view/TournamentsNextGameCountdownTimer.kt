package com.quareren.rummy.ui.game.view

import android.os.CountDownTimer
import com.quareren.rummy.R
import com.quareren.rummy.extensions.retrievePermanentString

/**
 * Ticks every second; the text shows whole seconds left, so 4500 ms shows 4.
 */
class TournamentsNextGameCountdownTimer(millisInFuture: Long, private val fragment: TournamentsGameFragment) : CountDownTimer(millisInFuture, 1000) {
    override fun onTick(millisUntilFinished: Long) {
        fragment.leaderboardFragment.leaderboardMsgText = ("${fragment.getString(R.string.next_game_starts_in)} ${millisUntilFinished / 1000} ${fragment.getString(R.string.secs)}${if (retrievePermanentString("SELECTED_LANGUAGE") == "hi") "में" else ""}")
        val secsLeft = (millisUntilFinished / 1000)
        // Below one second left, the countdown line is cleared instead.
        if (secsLeft == 0L) fragment.leaderboardFragment.leaderboardMsgText = ("")
    }

    override fun onFinish() {
        if (fragment.configDetails != null) fragment.tourneyPlayType = fragment.configDetails!!.format
        fragment.playerViews.refreshPlayers(fragment.tourneyPlayType)
    }
}

/*
 * Switches the game screen to its ended state. It hides the exit option, the right menu and the
 * refresh button. It then shows the game-ended panel with the given text, binds the replay button
 * to StartReplayGameAction and fades out the bottom panel. Finally it shows the leaderboard view
 * with chat hidden and an empty, invisible message.
 */
package com.quareren.rummy.ui.game.view

import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView

import androidx.appcompat.widget.AppCompatImageView

import com.quareren.rummy.R
import com.quareren.rummy.extensions.onOneClick

internal class ShowGameEndedAction(private val fragment: DealsGameFragment, private val text: String) : () -> Unit {
    override fun invoke() {
        val fragment = fragment
        fragment.leaderboardFragment.leaderboardMsgText = ""
        fragment.gamePreferencesFragment.dismissExitLobbyDialog()
        fragment.gamePreferencesViewModel.exitVisibility.value = View.GONE
        fragment.view!!.findViewById<LinearLayout>(R.id.gameEndedLL).visibility = View.VISIBLE
        fragment.leaderboardFragment.exitVisibility2 = View.VISIBLE
        fragment.view!!.findViewById<AppCompatImageView>(R.id.rightMenu).visibility = View.GONE
        fragment.view!!.findViewById<AppCompatImageView>(R.id.refresh).visibility = View.GONE
        // Each call binds a new StartReplayGameAction to replay_btn, which holds this same
        // fragment.
        fragment.view!!.findViewById<LinearLayout>(R.id.gameEndedLL).findViewById<View>(R.id.replay_btn).onOneClick(action = StartReplayGameAction(fragment))
        // Together with the VISIBLE setting below, the message keeps its place in the layout but
        // cannot be seen.
        fragment.leaderboardFragment.leaderboardMsgAlpha = 0f
        fragment.view!!.findViewById<TextView>(R.id.gameEndedTV).text = this.text
        // Alpha 0 only hides the bottom panel visually; it still takes space and can still receive
        // touches.
        fragment.view!!.findViewById<LinearLayout>(R.id.bottomPannel).alpha = 0f
        fragment.leaderboardFragment.leaderboardMsgVisibility = View.VISIBLE
        fragment.leaderboardFragment.leaderboardMsgText = ""
        fragment.leaderboardFragment.hideChat = true
        fragment.view!!.findViewById<FrameLayout>(R.id.leaderboardView).visibility = View.VISIBLE
    }
}

package com.quareren.rummy.ui.game.view

import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import com.quareren.rummy.R

internal class TournamentsShowGameEndedAction (private val fragment: TournamentsGameFragment, private val text: String) : () -> Unit {

    /**
     * Switches the table to its game-ended state: shows the message and leaderboard, hides menus,
     * offers and exit controls.
     */
    override fun invoke() {
        fragment.view!!.findViewById<FrameLayout>(R.id.fl_best_offers).visibility = View.GONE
        fragment.leaderboardFragment.leaderboardMsgText = ""
        fragment.gamePreferencesFragment.dismissExitLobbyDialog()
        fragment.gamePreferencesViewModel.exitVisibility.value = View.GONE
        fragment.view!!.findViewById<LinearLayout>(R.id.gameEndedLL).visibility = View.VISIBLE
        fragment.view!!.findViewById<AppCompatImageView>(R.id.rightMenu).visibility = View.GONE
        fragment.view!!.findViewById<AppCompatImageView>(R.id.refresh).visibility = View.GONE
        fragment.leaderboardFragment.leaderboardMsgAlpha = 0f
        fragment.view!!.findViewById<TextView>(R.id.gameEndedTV).text = text
        fragment.leaderboardFragment.exitVisibility = View.GONE
        // Swaps which of the two leaderboard exit controls is shown.
        fragment.leaderboardFragment.exitVisibility2 = View.VISIBLE
        // The bottom panel is faded to zero rather than made GONE, so it keeps its layout space.
        fragment.view!!.findViewById<LinearLayout>(R.id.bottomPannel).alpha = 0f
        fragment.leaderboardFragment.leaderboardMsgVisibility = View.VISIBLE
        fragment.leaderboardFragment.leaderboardMsgText = ""
        fragment.leaderboardFragment.hideChat = true
        fragment.view!!.findViewById<FrameLayout>(R.id.leaderboardView).visibility = View.VISIBLE
    }
}

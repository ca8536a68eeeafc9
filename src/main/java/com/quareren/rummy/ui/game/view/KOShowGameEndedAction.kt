/*
 * Switches the game screen into its end-of-game state. It hides offers, menus and the exit
 * control, puts the message in gameEndedTV, shows the leaderboard and wires the replay button.
 * Without isJaxClub, the game-ended panel is shown and the leaderboard message is faded out. With
 * isJaxClub, the message stays visible, and the screen then either offers a seated-out return to
 * the lobby or starts a ten-second next-game countdown. Every view is looked up through
 * requireView, so this must run while the fragment's view exists.
 */
package com.quareren.rummy.ui.game.view

import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.appcompat.widget.AppCompatImageView

import com.quareren.rummy.R
import com.quareren.rummy.extensions.onOneClick
import com.quareren.rummy.extensions.retrieveBoolean

class KOShowGameEndedAction(private val fragment: KOGameFragment, private val message: String) : () -> Unit {
    override fun invoke() {
        fragment.requireView().findViewById<FrameLayout>(R.id.fl_best_offers).visibility = View.GONE
        fragment.leaderboardFragment.leaderboardMsgText = ""
        // Any open exit-lobby dialog is closed before the result screen is built.
        fragment.gamePreferencesFragment.dismissExitLobbyDialog()
        fragment.gamePreferencesViewModel.exitVisibility.value = View.GONE
        // Non-isJaxClub games show the ended panel at once and make the leaderboard message
        // transparent (alpha 0). In isJaxClub games the message stays opaque and the panel is
        // decided further down.
        if (!fragment.isJaxClub) {
            fragment.requireView().findViewById<LinearLayout>(R.id.gameEndedLL).visibility = View.VISIBLE
            fragment.leaderboardFragment.leaderboardMsgAlpha = 0f
        } else {
            fragment.leaderboardFragment.leaderboardMsgAlpha = 1f
        }
        fragment.requireView().findViewById<AppCompatImageView>(R.id.rightMenu).visibility = View.GONE
        fragment.requireView().findViewById<AppCompatImageView>(R.id.refresh).visibility = View.GONE
        // Replay opens through KOStartReplayGameAction, which may decline to launch.
        fragment.requireView().findViewById<LinearLayout>(R.id.gameEndedLL).findViewById<View>(R.id.replay_btn).onOneClick { KOStartReplayGameAction(fragment).invoke() }
        // Set for both paths; the seated-out branch below replaces it with jax_club_seated_out.
        fragment.requireView().findViewById<TextView>(R.id.gameEndedTV).text = message
        // The bottom panel is hidden through alpha rather than visibility, so it still occupies
        // layout space.
        fragment.requireView().findViewById<LinearLayout>(R.id.bottomPannel).alpha = 0f
        fragment.leaderboardFragment.leaderboardMsgVisibility = View.VISIBLE
        // Cleared a second time; in isJaxClub games the countdown ticks fill it again.
        fragment.leaderboardFragment.leaderboardMsgText = ""
        // Chat is hidden outside isJaxClub and shown inside it.
        fragment.leaderboardFragment.hideChat = !fragment.isJaxClub
        fragment.requireView().findViewById<FrameLayout>(R.id.leaderboardView).visibility = View.VISIBLE
        if (fragment.isJaxClub) {
            // Seated out players go back to the lobby; the rest get the next game after a countdown
            val systemDropped = fragment.viewModel.systemDropped || retrieveBoolean("IS_BREAK_ENABLED", false)
            if (systemDropped) {
                // The seated-out panel offers only an exit relabelled as lobby; play-again and the
                // exit timer are hidden.
                fragment.leaderboardFragment.exitVisibility = View.GONE
                fragment.requireView().findViewById<TextView>(R.id.gameEndedTV).text = fragment.getString(R.string.jax_club_seated_out)
                fragment.requireView().findViewById<LinearLayout>(R.id.gameEndedLL).visibility = View.VISIBLE
                fragment.requireView().findViewById<AppCompatImageView>(R.id.rightMenu).visibility = View.GONE
                fragment.requireView().findViewById<AppCompatImageView>(R.id.refresh).visibility = View.GONE
                fragment.requireView().findViewById<TextView>(R.id.exitGameTimer).visibility = View.GONE
                fragment.requireView().findViewById<TextView>(R.id.play_again_btn).visibility = View.GONE
                fragment.requireView().findViewById<TextView>(R.id.exitGameEnded).visibility = View.VISIBLE
                fragment.requireView().findViewById<TextView>(R.id.exitGameEnded).text = fragment.getString(R.string.lobby)
            } else {
                // The next-game path clears the break and show messages and shows the watermark
                // before the countdown starts.
                fragment.leaderboardFragment.exitVisibility = View.GONE
                fragment.requireView().findViewById<FrameLayout>(R.id.fl_msg).visibility = View.GONE
                fragment.requireView().findViewById<TextView>(R.id.tv_showMsg).visibility = View.GONE
                fragment.requireView().findViewById<TextView>(R.id.tv_msg).visibility = View.GONE
                fragment.requireView().findViewById<RelativeLayout>(R.id.watermark).visibility = View.VISIBLE
                // Player timers are stopped, and any earlier next-game timer is cancelled before
                // being replaced, so this path leaves one countdown running.
                fragment.playerViews.stopTimers()
                fragment.newGameTimer?.cancel()
                // Both values use 10000 ms. The timer ticks each second down from about 10, and
                // when it finishes it refreshes the players and joins the next game.
                fragment.leaderboardFragment.nextGameStartsIn = 10000
                fragment.newGameTimer = KONextGameCountdownTimer(10000L, fragment)
                fragment.newGameTimer?.start()
            }
        }
    }
}

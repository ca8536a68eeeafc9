/*
 * Puts the pools game screen into its game-over state. It shows the game-ended panel with the
 * given message and the leaderboard view, and hides offers, the side menu, refresh and the bottom
 * panel. It sets both the fragment's views and state on the leaderboard and game-preference parts,
 * so it must run while the fragment's view exists. The rejected-rejoin message is the only text
 * that hides Exit and Play Again. Replay gets a click handler in every case.
 */
package com.quareren.rummy.ui.game.view

import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import com.quareren.rummy.R
import com.quareren.rummy.extensions.log
import com.quareren.rummy.extensions.onOneClick

internal class PoolsShowGameEndedAction(private val fragment: PoolsGameFragment, private val text:String) : () -> Unit {
    override fun invoke(): Unit = invokeBody()

    /*
     * ---------------------------
     *  Show gameOver dialog
     * ---------------------------
     */
    private fun invokeBody() {
        fragment.view!!.findViewById<FrameLayout>(R.id.fl_best_offers).visibility = View.GONE
        fragment.leaderboardFragment.leaderboardMsgText = ""
        // Closes any open exit-lobby dialog, so it cannot stay above the game-over panel.
        fragment.gamePreferencesFragment.dismissExitLobbyDialog()
        fragment.gamePreferencesViewModel.exitVisibility.value = View.GONE
        fragment.view!!.findViewById<LinearLayout>(R.id.gameEndedLL).visibility = View.VISIBLE
        // The check compares against the localized string. A text equal to you_rejected_rejoin
        // hides Exit and Play Again, and any other text shows both.
        fragment.view!!.findViewById<LinearLayout>(R.id.gameEndedLL).findViewById<View>(R.id.exitGameEnded).visibility =
                if (text != fragment.getString(R.string.you_rejected_rejoin)) View.VISIBLE else View.GONE
        fragment.view!!.findViewById<LinearLayout>(R.id.gameEndedLL).findViewById<View>(R.id.play_again_btn).visibility =
                if (text != fragment.getString(R.string.you_rejected_rejoin)) View.VISIBLE else View.GONE
        fragment.view!!.findViewById<LinearLayout>(R.id.gameEndedLL).findViewById<View>(R.id.exitGameEnded).onOneClick {
            fragment.finish()
        }
        fragment.view!!.findViewById<LinearLayout>(R.id.gameEndedLL).findViewById<View>(R.id.play_again_btn).onOneClick {
            // Play Again and Replay each build a new action on every click, and each action holds
            // this fragment.
            PoolsJoinAndPlayAgainAction(fragment).invoke()
        }
        fragment.view!!.findViewById<LinearLayout>(R.id.gameEndedLL).findViewById<View>(R.id.replay_btn).onOneClick {
            PoolsStartReplayGameAction(fragment).invoke()
        }
        log(text, text != fragment.getString(R.string.you_rejected_rejoin))

        fragment.leaderboardFragment.exitVisibility2 = View.VISIBLE
        // The panel's Exit and Play Again stand in for the round's scores' own.
        fragment.leaderboardFragment.exitVisibility = View.GONE
        fragment.view!!.findViewById<AppCompatImageView>(R.id.rightMenu).visibility = View.GONE
        fragment.view!!.findViewById<AppCompatImageView>(R.id.refresh).visibility = View.GONE
        // Alpha 0 hides the message and the bottom panel from view, but both keep their place in
        // the layout.
        fragment.leaderboardFragment.leaderboardMsgAlpha = 0F
        fragment.view!!.findViewById<TextView>(R.id.gameEndedTV).text = text
        fragment.view!!.findViewById<LinearLayout>(R.id.bottomPannel).alpha = 0F
        fragment.leaderboardFragment.leaderboardMsgVisibility = View.VISIBLE
        // The message text is cleared again after its visibility is turned on, which leaves an
        // empty, transparent message area.
        fragment.leaderboardFragment.leaderboardMsgText = ""
        fragment.leaderboardFragment.hideChat = true
        fragment.view!!.findViewById<FrameLayout>(R.id.leaderboardView).visibility = View.VISIBLE
    }
}

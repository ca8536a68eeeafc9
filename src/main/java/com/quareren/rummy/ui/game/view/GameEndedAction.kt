/*
 * Switches a PointsGameFragment's screen to its game-ended state when invoked, showing text as the
 * message. It hides the best-offers panel, the right menu, the refresh button and the exit
 * controls, and dismisses any exit-lobby dialog. It shows the game-ended bar and the leaderboard,
 * and fades the bottom panel to zero alpha. The bar's buttons rejoin through
 * PointsJoinAgainAction, open a replay through LaunchReplayActivityAction, or finish the fragment.
 */
package com.quareren.rummy.ui.game.view

import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import com.quareren.rummy.R
import com.quareren.rummy.extensions.onOneClick

class GameEndedAction(
    private val pointsGameFragment: PointsGameFragment,
    private val text: String
): () -> Unit {
    /**
     * Each view!! throws NullPointerException once the fragment's view is gone, so this must run
     * while the view exists.
     */
    override fun invoke() {
        (pointsGameFragment.view!!.findViewById<FrameLayout>(R.id.fl_best_offers)).visibility = View.GONE
        (pointsGameFragment.leaderboardFragment).leaderboardMsgText = ""
        (pointsGameFragment.gamePreferencesFragment).dismissExitLobbyDialog()
        (pointsGameFragment.gamePreferencesViewModel).exitVisibility.value = View.GONE
        (pointsGameFragment.view!!.findViewById<LinearLayout>(R.id.gameEndedLL)).visibility = View.VISIBLE
        (pointsGameFragment.view!!.findViewById<AppCompatImageView>(R.id.rightMenu)).visibility = View.GONE
        (pointsGameFragment.view!!.findViewById<AppCompatImageView>(R.id.refresh)).visibility = View.GONE
        // Play again
        val playAgainTV =  (pointsGameFragment.view!!.findViewById<LinearLayout>(R.id.gameEndedLL))
            .findViewById<View>(R.id.play_again_btn)
        // The action receives the same fragment instance, so it acts on this screen when clicked.
        playAgainTV.onOneClick( action = PointsJoinAgainAction(pointsGameFragment) );
        // Replay Game
        val replayTv = (pointsGameFragment.view!!.findViewById<LinearLayout>(R.id.gameEndedLL))
            .findViewById<View>(R.id.replay_btn)
        replayTv.onOneClick( action = LaunchReplayActivityAction(pointsGameFragment) );
        // Exit leaves the table
        (pointsGameFragment.view!!.findViewById<LinearLayout>(R.id.gameEndedLL))
            .findViewById<View>(R.id.exitGameEnded).onOneClick { pointsGameFragment.finish() }
        (pointsGameFragment.leaderboardFragment).leaderboardMsgAlpha = 0f
        (pointsGameFragment.view!!.findViewById<TextView>(R.id.gameEndedTV)).text = text
        (pointsGameFragment.leaderboardFragment).exitVisibility = View.GONE
        (pointsGameFragment.view!!.findViewById<LinearLayout>(R.id.bottomPannel)).alpha = 0f
        (pointsGameFragment.leaderboardFragment).leaderboardMsgVisibility = View.VISIBLE
        (pointsGameFragment.leaderboardFragment).leaderboardMsgText = ""
        (pointsGameFragment.leaderboardFragment).hideChat = true
        (pointsGameFragment.view!!
            .findViewById<FrameLayout>(R.id.leaderboardView)).visibility =
            View.VISIBLE

    }
}

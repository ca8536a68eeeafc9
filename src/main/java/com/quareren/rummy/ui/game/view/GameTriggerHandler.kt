/*
 * Resets the tournament table to its pre-deal state for each non-null game trigger, then decides
 * whether a start countdown should run. All work goes through the TournamentsGameFragment passed
 * in. The handler reads and writes that fragment's views, view models, timers and flags such as
 * submitCase, cardToShowView and gameTriggerTimer. The points-animation flag is a Ref.BooleanRef
 * shared with whoever builds the handler, so setting its element here is visible to that holder.
 * When configDetails is not set yet, the deal label is left to TournamentResponseCallback after
 * viewModel.userTournamentTable answers.
 */
package com.quareren.rummy.ui.game.view

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import com.quareren.rummy.R
import com.quareren.rummy.base.BaseActivity
import com.quareren.rummy.extensions.log
import com.quareren.rummy.extensions.notify
import com.quareren.rummy.extensions.onOneClick
import com.quareren.rummy.extensions.printTrace
import com.quareren.rummy.extensions.removePlanId
import com.quareren.rummy.extensions.timeDiffWithServer
import com.quareren.rummy.ui.game.model.GameTrigger
import com.quareren.rummy.ui.game.viewModel.TournamentsGameViewModel
import kotlin.jvm.internal.Ref

/**
 * Handles incoming game trigger events.
 *
 * Manages UI transitions: game-ended overlay, points panel,
 * countdown timers, and tournament info updates.
 */
internal class GameTriggerHandler(
    private val tournamentsFragment: TournamentsGameFragment,
    private val pointsAninStarted: Ref.BooleanRef,
) : (GameTrigger?) -> Unit {

    /**
     * Runs in a fixed order: clear leftover card views and dialogs, fill the deal label, request
     * tournament and leaderboard data, reset the timer area, then choose a countdown or immediate
     * play from the trigger's start time. A null trigger does nothing.
     */
    override fun invoke(gt: GameTrigger?) {
        val gameTrigger = gt ?: return
        with(tournamentsFragment) {
            gamePreferencesFragment.dismissExitLobbyDialog()
            gameChatFragment.showChat()
            requireView().findViewById<TextView>(R.id.showBtnNew).clearAnimation()
            cardTouchListener.removeShadowViews()
            // Copied to a local so the null check and removeView act on the same value.
            val showCard = showCard
            if (showCard != null) {
                requireView().findViewById<FrameLayout>(R.id.playArea).removeView(showCard)
            }
            val cardToShowView = cardToShowView
            if (cardToShowView != null) {
                requireView().findViewById<FrameLayout>(R.id.playArea).removeView(cardToShowView)
            }
            // The reference is cleared after removal, so later code sees no pending card view.
            this.cardToShowView = null
            requireView().findViewById<FrameLayout>(R.id.gameChat).visibility = View.GONE
            // After the plan id is removed, notify is called on the activity's cashGamesPlans. The
            // cast requires the hosting activity to be a BaseActivity, otherwise it throws.
            removePlanId(planId)
            (activity as BaseActivity).cashGamesViewModel.cashGamesPlans.notify()
            requireView().findViewById<TextView>(R.id.poolamountcl).text = ""
            if (isConfigDetailsInitialized()) {
                // The label depends on the format string. For example, "points" with currentDeal 2
                // and deals 6 gives the points string followed by " - 2/6". "pools" shows
                // poolValue, the pool string and only the current deal.
                if (configDetails.format == "points") {
                    requireView().findViewById<TextView>(R.id.pointValue).text = getString(R.string.points) + " - " + gameTrigger.currentDeal + "/" + gameTrigger.deals
                } else if (configDetails.format == "pools") {
                    requireView().findViewById<TextView>(R.id.pointValue).text = configDetails.poolValue.toString() + " " + getString(R.string.pool) + " - " + gameTrigger.currentDeal
                } else if (configDetails.format == "ko") {
                    requireView().findViewById<TextView>(R.id.pointValue).text = getString(R.string.ko_deals) + " - " + gameTrigger.currentDeal
                    // The button is hidden but still gets its click listener, so the popup opens
                    // only if something else makes the button visible.
                    requireView().findViewById<AppCompatImageView>(R.id.ko_info_btn).visibility = View.GONE
                    requireView().findViewById<AppCompatImageView>(R.id.ko_info_btn).setOnClickListener {
                        showCustomInfoPopup(
                            getString(R.string.ko_deals).toString(),
                            getString(R.string.ko_tourney_desc).toString()
                        )
                    }
                } else {
                    // Any other format string, including unknown ones, shows the deals string with
                    // current and total deals.
                    requireView().findViewById<TextView>(R.id.pointValue).text = getString(R.string.deals_txt) + " - " + gameTrigger.currentDeal + "/" + gameTrigger.deals
                }
            } else {
                // Without config details the label is not set here; the callback receives the same
                // trigger so it can do that later.
                log("tournament_close_open", "config details not initialised")
                viewModel.userTournamentTable(
                    TournamentResponseCallback(tournamentsFragment, gameTrigger)
                )
            }
            requireView().findViewById<LinearLayout>(R.id.pointValueLL).visibility = View.VISIBLE
            // Checked again because the branch above never sets configDetails itself, and both the
            // points button and the pool amount request depend on it.
            if (isConfigDetailsInitialized()) {
                try {
                    val tournamentPointsFragment = TournamentPointsFragment(false)
                    val tournamentPointsClickHandler = ShowPointsAction(tournamentPointsFragment, tournamentsFragment)
                    requireView().findViewById<AppCompatImageView>(R.id.ivGameInfo).onOneClick {
                        tournamentPointsClickHandler()
                    }

                    viewModel.getTournamentInfo(PoolAmountCallback(tournamentsFragment))
                } catch (e: Exception) {
                    e.printStackTrace()
                }

            }


            try {
                // The leaderboard icon shows only when groupId is exactly the empty string; any
                // group id hides it.
                if (viewModel.groupId == "") {
                    requireView().findViewById<RelativeLayout>(R.id.jax_lb_icon_tournaments).visibility = View.VISIBLE
                } else {
                    requireView().findViewById<RelativeLayout>(R.id.jax_lb_icon_tournaments).visibility = View.GONE
                }
                tournysLeaderBoardViewModel.getTournamentLeaderbaord(viewModel.tournamentId, "")

                requireView().findViewById<TextView>(R.id.totalPoints_me).visibility = View.VISIBLE
                // Set only when every call above in this try succeeds; an exception leaves the
                // shared flag unchanged.
                pointsAninStarted.element = true

            } catch (e: Exception) {
                printTrace(e)
            }

            requireView().findViewById<AppCompatImageView>(R.id.watermark).visibility = View.GONE
            requireView().findViewById<TextView>(R.id.gameStartsTimer).visibility = View.VISIBLE
            requireView().findViewById<TextView>(R.id.gameStartsTimer).text = ""
            // The timer text is cleared and sized to 36 dp before any countdown starts.
            requireView().findViewById<TextView>(R.id.gameStartsTimer).setTextSize(android.util.TypedValue.COMPLEX_UNIT_DIP, 36F)
            playerViews.stopTimers()
            submitCase = true
            tournamentInfoFragment?.dismiss()
            // Every card view gets a fully transparent foreground, which removes any earlier tint.
            for (i in cardViewsFlat) {
                i.findViewById<ImageView>(R.id.cardIv).foreground = ColorDrawable(Color.parseColor("#00000000"))
            }
            requireView().findViewById<AppCompatImageView>(R.id.rightMenu).visibility = View.VISIBLE
            requireView().findViewById<AppCompatImageView>(R.id.refresh).visibility = View.VISIBLE
            requireView().findViewById<LinearLayout>(R.id.gameEndedLL).visibility = View.GONE
            // Compares the start time with the local clock corrected by timeDiffWithServer, so a
            // trigger counts as current until 9 000 ms after its start. For example, a start 5 000
            // ms ahead of corrected now gives a 4 999 ms countdown. A start 3 000 ms in the past
            // still passes the check and gives -3 001.
            if (gameTrigger.startTime.time + 9000 > System.currentTimeMillis() - timeDiffWithServer) {
                // resetGame runs before the countdown is created. The started timer is stored in
                // gameTriggerTimer so the else branch of a later trigger can cancel it.
                resetGame()
                gameTriggerTimer = GameTriggerCountDown(
                    tournamentsFragment,
                    gameTrigger,
                    (gameTrigger.startTime.time - (System.currentTimeMillis() - timeDiffWithServer)) - 1L
                ).start()

            } else {
                // The start is more than 9 s old, so no countdown runs and the table is shown
                // ready for play at once.
                submitCase = false
                try {
                    requireView().findViewById<AppCompatImageView>(R.id.cutCardsView).alpha = 1F
                    requireView().findViewById<TextView>(R.id.gameStartsTimer).visibility = View.GONE
                    requireView().findViewById<AppCompatImageView>(R.id.watermark).visibility = View.VISIBLE
                    gamePreferencesViewModel.exitVisibility.value = View.VISIBLE
                    requireView().findViewById<FrameLayout>(R.id.playArea).visibility = View.VISIBLE
                    // Both timers are cancelled so neither can change the views set just above.
                    tableDetailsTimer?.cancel()
                    if (gameTriggerTimer != null) {
                        gameTriggerTimer?.cancel();
                    }

                } catch (e: Exception) {
                    printTrace(e)
                }
            }
            // Rejoin data is cleared on both paths, after the timer decision.
            viewModel.rejoinedUsers = null
            viewModel.rejoinMsg = ""
        }
    }

    // configDetails is lateinit on the fragment; its getter throws while it is not set yet
    private fun isConfigDetailsInitialized(): Boolean = try {
        tournamentsFragment.configDetails
        true
    } catch (e: UninitializedPropertyAccessException) {
        false
    }

    // Closes the tutorial overlay and records that it has been shown.
    private fun onTutorialClick(view: View) {
        tournamentsFragment.requireView().findViewById<ConstraintLayout>(R.id.totorialCl).visibility = View.GONE
        tournamentsFragment.tutorialShownFlag = true
    }
}

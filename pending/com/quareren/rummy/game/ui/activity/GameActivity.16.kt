package com.quareren.rummy.game.ui.activity

import android.os.Handler
import android.util.Log
import android.view.View
import com.quareren.rummy.R
import com.quareren.rummy.common.utils.extensions.clearResetDialog
import com.quareren.rummy.common.utils.extensions.getUserString
import com.quareren.rummy.extensions.serverLogger
import com.quareren.rummy.common.utils.extensions.slabsTimeout
import com.quareren.rummy.databinding.ActivityGameBinding
import com.quareren.rummy.game.data.CardPicksDrops
import com.quareren.rummy.game.data.StartResponse
import com.quareren.rummy.game.ui.views.PlayerViews
import dagger.hilt.android.AndroidEntryPoint

// Protocol listener callbacks of GameActivity. They refresh the rebuy, slab, turn, show and reset
// views, and most of them acknowledge the processed event to the view model.
@AndroidEntryPoint
class GameActivity : Hilt_GameActivity() {

    lateinit var binding: ActivityGameBinding
    private lateinit var playerViews: PlayerViews
    private val playerName: String get() = getUserString("USER_NAME")

    private var isRebuyEnabled: String? = null
    private var isOpponentsShowDeclared: Boolean = false

    companion object {
        /**
         * Refreshes the rebuy, round-information and slab views from a start response. It reads
         * slabStatus only after defineSlabStatus has run.
         */
        private fun protocolsRefresh(
            response: StartResponse,
            activity: GameActivity
        ) {

            // Both counts are converted to Double, so this is a numeric comparison. It runs only
            // while rounds remain, that is, while the round count is below the total.
            if (response.roundsCount.toDouble() < response.totalRoundsCount.toDouble()) {
                // In pool games with auto rebuys remaining, the rebuy count replaces the
                // auto-refill checkbox. Other game types, or a count of zero, show the checkbox
                // instead.
                if (activity.gameViewModel.gameInfo.gameType == "pool" && (activity.gameViewModel.autoReBuyCount > 0)) {
                    activity.binding.cbAutoRefill.visibility = View.GONE
                    activity.binding.tvRebuyCount.visibility = View.VISIBLE
                    activity.binding.tvRebuyCount.text =
                        activity.gameViewModel.autoReBuyCount.toString()
                } else {
                    activity.binding.cbAutoRefill.visibility = View.VISIBLE
                    activity.binding.tvRebuyCount.visibility = View.GONE
                }
            } else if (response.roundsCount == response.totalRoundsCount
                && activity.gameViewModel.autoReBuyStatus.second && !activity.gameViewModel.autoReBuyStatus.third
            ) {
                // This runs only in the final round (count equal to total), when
                // autoReBuyStatus.second is true and third is false.
                if (activity.gameViewModel.gameInfo.isLeaderboard)
                    activity.binding.lvRippleAnimation.k()
            }

            if (activity.gameViewModel.gameInfo.isLeaderboard) {
                activity.binding.rlRoundInformation.visibility = View.VISIBLE
            } else {
                activity.binding.rlRoundInformation.visibility = View.GONE
            }

            // This is a case-sensitive match on the text "true". Null or any other value falls
            // through to the pool check below.
            if (activity.isRebuyEnabled == "true" && activity.gameViewModel.gameInfo.isLeaderboard) {
                activity.binding.rlRebuyNew.visibility = View.GONE
                activity.binding.ivRebuy.visibility = View.VISIBLE
            } else {
                // The new rebuy layout appears only for pool games with a positive auto rebuy
                // amount. Otherwise both rebuy views are hidden.
                if (activity.gameViewModel.gameInfo.gameType == "pool" && activity.gameViewModel.autoReBuyAmountNew.toInt() > 0) {
                    activity.binding.ivRebuy.visibility = View.GONE
                    activity.binding.rlRebuyNew.visibility = View.VISIBLE
                } else {
                    activity.binding.ivRebuy.visibility = View.GONE
                    activity.binding.rlRebuyNew.visibility = View.GONE
                }
            }

            if (activity.gameViewModel.gameInfo.isLeaderboard) {
                activity.renderRaceTrack()
            } else {
                activity.renderSlabs()
            }

            // This must run before slabStatus is read below, because the check depends on the
            // value it sets.
            activity.gameViewModel.defineSlabStatus()

            "refresh is rebuy enable: ${activity.isRebuyEnabled}".serverLogger(
                activity.gameViewModel.gameId
            )
            // Any slabStatus outside 1 to 4, including 0 and negatives, sends "slabs:" to the
            // channel.
            if (activity.gameViewModel.slabStatus != 1 &&
                activity.gameViewModel.slabStatus != 3 &&
                activity.gameViewModel.slabStatus != 2 && activity.gameViewModel.slabStatus != 4
            ) {
                activity.handlingCommunicationChannel("slabs:", 0)

                if (activity.gameViewModel.gameInfo.gameType == "pool") {
                    // Only pool games expand the layout, so only they get the timed collapse.
                    activity.expandLayout()
                    // Collapse the slab layout again after 15 seconds
                    slabsTimeout(15000L) {
                        onProtocolRefresh(activity)
                    }
                }
            }
        }

        private fun onProtocolRefresh(activity: GameActivity) {
            activity.collapseLayout()
        }

        private fun playerListener(activity: GameActivity) {
            // A waiting player gets no flip count and sends no discards.
            if (activity.gameViewModel.playerStatus != "waiting") {
                activity.stopFlipCount()
                activity.startFlipCount()
                activity.gameViewModel.sendPlayerDiscards()
            }
        }

        private fun onDeckAckAnimationDone(
            activity: GameActivity,
            card: String,
            view: View
        ) {
            // The drawn card is appended to the last group before the event is acknowledged, so
            // the next event sees the updated hand.
            activity.gameViewModel.addCardToLastGroup(card)
            activity.enableButton(activity.binding.tvSortButton, "Sort", R.drawable.ic_blue_button)

            activity.gameViewModel.acknowledgeEventProcessed()
            "deckack animation done".serverLogger(activity.gameViewModel.gameId)
        }

        private fun onOpenAckAnimationDone(
            activity: GameActivity,
            card: String,
            view: View
        ) {
            activity.gameViewModel.addCardToLastGroup(card)
            activity.enableButton(activity.binding.tvSortButton, "Sort", R.drawable.ic_blue_button)

            // Unlike the deck case, picking from the open pile also drops the current card
            // selection.
            activity.gameViewModel.selectedCards.clear()
            activity.gameViewModel.acknowledgeEventProcessed()
            "openack animation done".serverLogger(activity.gameViewModel.gameId)
        }

        private fun onNoOpCallback() {
        }

        private fun onOpenAnimationDone(
            activity: GameActivity,
            view: View
        ) {
            activity.gameViewModel.acknowledgeEventProcessed()
            "open animation done".serverLogger(activity.gameViewModel.gameId)
        }

        private fun onNoDraggedDiscardAck(
            activity: GameActivity,
            discardResponse: CardPicksDrops,
            view: View
        ) {
            // getIdentifier returns 0 when no drawable has this name.
            activity.binding.ivOpenDeck.setImageResource(
                activity.resources.getIdentifier(
                    discardResponse.discardCard,
                    "drawable",
                    activity.packageName
                )
            )
            "turn changed to: ${discardResponse.activePlayer} in no dragged card present".serverLogger(
                activity.gameViewModel.gameId
            )
            activity.enableButton(activity.binding.tvSortButton, "Sort", R.drawable.ic_blue_button)

            // The active player must be set first, because handleOurTurn and the timer below read
            // activeTurn.
            activity.gameViewModel.setActiveTurnPlayer(discardResponse.activePlayer)
            activity.handleOurTurn()

            activity.playerViews.showTurnTimer(
                activity.gameViewModel.activeTurn.activePlayer,
                activity.gameViewModel.activeTurn.activePlayerTime,
                activity.gameViewModel.activeTurn.activePlayerTotalTime
            )
            activity.handlingControlButtons()
            activity.gameViewModel.sendPlayerDiscards()
            // The acknowledgement comes last, after the discards are sent and the buttons updated.
            activity.gameViewModel.acknowledgeEventProcessed()
            "discardack processed in no dragged card present".serverLogger(activity.gameViewModel.gameId)
        }

        private fun onDeckAnimationDone(
            activity: GameActivity,
            view: View
        ) {
            activity.gameViewModel.acknowledgeEventProcessed()
            "deck animation done".serverLogger(activity.gameViewModel.gameId)
        }

        private fun onDiscardAnimationDone(
            activity: GameActivity,
            discardUser: CardPicksDrops,
            view: View
        ) {
            activity.binding.ivOpenDeck.setImageResource(
                activity.resources.getIdentifier(
                    discardUser.discardCard,
                    "drawable",
                    activity.packageName
                )
            )
            "turn changed to: ${discardUser.activePlayer}".serverLogger(activity.gameViewModel.gameId)
            // The turn is switched before handleOurTurn and the timer, which depend on it.
            activity.gameViewModel.setActiveTurnPlayer(discardUser.activePlayer)
            activity.handleOurTurn()

            activity.playerViews.showTurnTimer(
                activity.gameViewModel.activeTurn.activePlayer,
                activity.gameViewModel.activeTurn.activePlayerTime,
                activity.gameViewModel.activeTurn.activePlayerTotalTime
            )
            // Here the event is acknowledged before the control buttons are refreshed.
            activity.gameViewModel.acknowledgeEventProcessed()
            activity.handlingControlButtons()
            "discard animation done".serverLogger(activity.gameViewModel.gameId)
        }

        private fun onShowAnimationDone(
            activity: GameActivity,
            showResponse: CardPicksDrops
        ) {
            activity.binding.rlMainShadow.visibility = View.GONE
            activity.binding.ivCenterShowCard.visibility = View.GONE
            activity.binding.ivShowCard.visibility = View.VISIBLE
            activity.binding.ivShowCard.setImageResource(
                activity.resources.getIdentifier(
                    showResponse.discardCard,
                    "drawable",
                    activity.packageName
                )
            )
            // An opponent's show cancels any auto drop the user opted into.
            activity.gameViewModel.setUserOptedAutoDrop(false)

            activity.isOpponentsShowDeclared = true
            activity.handlingCommunicationChannel("submit:${showResponse.discardPlayerName}", 0)
            // No show timer is drawn over a visible result screen or for a waiting player.
            if ((activity.binding.flResultScreen.visibility != View.VISIBLE)
                && activity.gameViewModel.playerStatus != "waiting"
            ) {
                // activePlayerTime is passed as both the remaining and the total time, so the
                // timer starts full.
                activity.playerViews.showShowTimer(
                    activity.playerName,
                    showResponse.activePlayerTime,
                    showResponse.activePlayerTime
                )
            }

            activity.playerViews.updatePlayerStatus(showResponse.discardPlayerName, "show")
            activity.handlingControlButtons()
            activity.gameViewModel.acknowledgeEventProcessed()
            "show animation done".serverLogger(activity.gameViewModel.gameId)
        }

        private fun onValidate(activity: GameActivity, card: String) {
            activity.handlingCommunicationChannel("validate:$card", 0)
        }

        /**
         * Precondition: gameViewModel.showCard must be non-null, or the !! below throws.
         */
        private fun onShowCardSubmit(activity: GameActivity) {
            activity.binding.rlMainShadow.visibility = View.GONE
            activity.binding.ivShowCard.visibility = View.VISIBLE
            activity.binding.ivShowCard.setImageResource(
                activity.resources.getIdentifier(
                    activity.gameViewModel.showCard!!.cardName,
                    "drawable",
                    activity.packageName
                )
            )
            activity.gameViewModel.submitCards()
            // It is cleared only after submitCards, so submitCards can still read it.
            activity.gameViewModel.showCard = null
            activity.gameViewModel.selectedCards.clear()
            activity.handlingControlButtons()
            activity.gameViewModel.acknowledgeEventProcessed()
        }

        private fun onCloseGameOne(
            activity: GameActivity
        ) {
            activity.closingGameActivity()
        }

        private fun onCloseGameTwo(
            activity: GameActivity
        ) {
            activity.closingGameActivity()
        }

        private fun onCloseGameThree(
            activity: GameActivity
        ) {
            activity.closingGameActivity()
        }

        private fun onNoOpAction() {
        }

        private fun onResetRunnableRun() {
            Log.d("#####", "inside runnable")
            clearResetDialog()
        }

        /**
         * Cancel and dismiss both clear the dialog and remove the pending runnable, so it cannot
         * fire afterwards.
         */
        private fun onResetDialogCancel(handler: Handler, runnable: Runnable) {
            clearResetDialog()
            handler.removeCallbacks(runnable)
        }

        private fun onResetDialogDismiss(handler: Handler, runnable: Runnable) {
            clearResetDialog()
            handler.removeCallbacks(runnable)
        }

        private fun onResetRunnableDismiss() {
            Log.d("#####", "inside runnable")
            clearResetDialog()
        }

        private fun invokeProtocols(activity: GameActivity, handler: Handler, runnable: Runnable) {
            "reset rebuy popup accept clicked".serverLogger(activity.gameViewModel.gameId)
            // The ripple progress is reset to 0 before h() is called.
            activity.binding.lvResetRippleAnimation.setProgress(0f)
            activity.binding.lvResetRippleAnimation.h()
            // The game id is read from the displayed text, not from gameViewModel.gameId.
            val gameId = activity.binding.tvGameId.text.toString()
            val roundCount = activity.gameViewModel.roundsCount
            activity.gameViewModel.sendMessage(
                "resetrebuy",
                gameId,
                roundCount
            )
            // The pending runnable is removed once the resetrebuy message is sent, so it does not
            // also run after acceptance.
            handler.removeCallbacks(runnable)
        }
    }
}

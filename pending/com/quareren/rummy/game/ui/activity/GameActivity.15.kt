package com.quareren.rummy.game.ui.activity

import android.os.Handler
import android.os.Looper
import android.util.Log
import android.view.View
import android.view.animation.Animation
import android.view.animation.ScaleAnimation
import com.quareren.rummy.R
import com.quareren.rummy.common.utils.extensions.clearResetDialog
import com.quareren.rummy.common.utils.extensions.getTimeLeft
import com.quareren.rummy.common.utils.extensions.getUserString
import com.quareren.rummy.common.utils.extensions.slabsTimeout
import com.quareren.rummy.extensions.playAudio
import com.quareren.rummy.common.utils.extensions.showCustomDialog
import com.quareren.rummy.extensions.toDecimalFormat
import com.quareren.rummy.extensions.vibrate
import com.quareren.rummy.extensions.serverLogger
import com.quareren.rummy.databinding.ActivityGameBinding
import com.quareren.rummy.game.data.StartResponse
import com.quareren.rummy.game.ui.views.CardView
import com.quareren.rummy.game.ui.views.PlayerViews
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class GameActivity : Hilt_GameActivity() {

    internal lateinit var binding: ActivityGameBinding
    private lateinit var playerViews: PlayerViews

    private val playerName: String get() = getUserString("USER_NAME")
    private var isRebuyEnabled: String? = "false"

    // No-op tap handler for a card.
    private fun onCardTap(cardView: CardView) {
    }

    // No-op drag handler for a card.
    private fun onCardDrag(view: View, cardView: CardView, x: Float, y: Float) {
    }

    /**
     * Builds the table UI from the start response once the deal animation ends, and acknowledges
     * the event only after everything is set up.
     */
    private fun GameActivity.onDistributeAnimationDone(response: StartResponse) {
        serverLogger("distribute card animation done", gameViewModel.getGameId())
        binding.rlShowArea.visibility = View.VISIBLE

        if (gameViewModel.getGameInfo().isLeaderboard()) {
            binding.rlRoundInformation.visibility = View.VISIBLE
        } else {
            binding.rlRoundInformation.visibility = View.GONE
        }
        if (isRebuyEnabled == "true" && gameViewModel.getGameInfo().isLeaderboard()) {
            binding.ivRebuy.visibility = View.VISIBLE
            binding.rlRebuyNew.visibility = View.GONE
        } else if (gameViewModel.getGameInfo().getGameType() == "pool"
            && gameViewModel.getAutoReBuyAmountNew().toInt() > 0
        ) {
            binding.rlRebuyNew.visibility = View.VISIBLE
            binding.ivRebuy.visibility = View.GONE
        } else {
            binding.ivRebuy.visibility = View.GONE
            binding.rlRebuyNew.visibility = View.GONE
        }
        binding.rlRoundsData.visibility = View.VISIBLE
        if (gameViewModel.getGameInfo().isLeaderboard()) {
            binding.tvRoundType.visibility = View.VISIBLE
        } else {
            binding.tvRoundType.visibility = View.GONE
        }
        binding.rlCloseDeck.visibility = View.VISIBLE
        if (gameViewModel.getGameInfo().isLeaderboard()) {
            binding.rlLeaderboardIcon.visibility = View.VISIBLE
            binding.tvLbTime.text = getTimeLeft(gameViewModel.getGameInfo().getLbEndTime()).toString()
            stopTimer()
            startTimer()
        } else {
            binding.rlLeaderboardIcon.visibility = View.GONE
            // The prize pool is truncated toward zero for display, so 99.9 shows as 99 after the
            // rupee sign.
            binding.tvShowAreaPrizePool.text = "${resources.getString(R.string.rupee_icon)}${
                gameViewModel.getPrizePoolNew().toDouble().toInt()
            }*"
        }
        stopFlipCount()
        startFlipCount()
        if (gameViewModel.getMemes().isNotEmpty()) {
            binding.ivMemeIcon.visibility = View.VISIBLE
        } else {
            binding.ivMemeIcon.visibility = View.GONE
        }

        serverLogger("joker: ${response.getJoker()}", gameViewModel.getGameId())
        setJokerCard(response.getJoker())
        serverLogger("openCard: ${response.getOpenCard()}", gameViewModel.getGameId())
        setOpenCard(response.getOpenCard())
        gameViewModel.sortCards(response.getCards())
        serverLogger(
            "turn changed to: ${response.getActivePlayer()}",
            gameViewModel.getGameId()
        )
        // The active turn must be set before handleOurTurn and showTurnTimer, which read it back
        // from gameViewModel.
        gameViewModel.setActiveTurnPlayer(response.getActivePlayer())
        handleOurTurn()

        playerViews.showTurnTimer(
            gameViewModel.getActiveTurn().getActivePlayer(),
            gameViewModel.getActiveTurn().getActivePlayerTime(),
            gameViewModel.getActiveTurn().getActivePlayerTotalTime()
        )
        // Vibration and the turn sound fire only when the active player equals playerName.
        if (gameViewModel.getActiveTurn().getActivePlayer() == playerName) {
            vibrate(50L) {}
            playAudio(R.raw.turn_sound)
        }
        // Compared as doubles, this branch runs when the round count exceeds the total, e.g. 3 of
        // 2.
        if (!(response.getRoundsCount().toDouble() <= response.getTotalRoundsCount().toDouble())) {
            if (gameViewModel.getGameInfo().getGameType() == "pool" &&
                gameViewModel.getAutoReBuyCount() > 0
            ) {
                binding.cbAutoRefill.visibility = View.GONE
                binding.tvRebuyCount.visibility = View.GONE
                if (isRebuyEnabled == "true" && gameViewModel.getGameInfo().isLeaderboard()) {
                    binding.ivRebuy.visibility = View.VISIBLE
                    binding.rlRebuyNew.visibility = View.GONE
                } else if (gameViewModel.getGameInfo().getGameType() == "pool"
                    && gameViewModel.getAutoReBuyAmountNew().toInt() > 0
                ) {
                    binding.rlRebuyNew.visibility = View.VISIBLE
                    binding.ivRebuy.visibility = View.GONE
                } else {
                    binding.ivRebuy.visibility = View.GONE
                    binding.rlRebuyNew.visibility = View.GONE
                }
                binding.tvRebuyCount.text = "${gameViewModel.getAutoReBuyCount()}"
                binding.tvRebuyAmount.text = "${
                    resources.getString(
                        R.string.rupee_icon
                    )
                } ${gameViewModel.getAutoReBuyAmount()}"
            } else {
                binding.cbAutoRefill.visibility = View.VISIBLE
                binding.tvRebuyCount.visibility = View.GONE
            }
        } else {
            // On the last round rlRoundsData pulses to 120% about its centre. REVERSE with
            // repeatCount 2 gives three 750 ms passes (grow, shrink, grow), 2.25 s in all.
            if (response.getRoundsCount() == response.getTotalRoundsCount()) {
                val scaleAnimation =
                    ScaleAnimation(
                        1f, 1.2f, 1f, 1.2f, Animation.RELATIVE_TO_SELF,
                        0.5f, Animation.RELATIVE_TO_SELF, 0.5f
                    )
                scaleAnimation.duration = 750
                scaleAnimation.repeatMode = Animation.REVERSE
                scaleAnimation.repeatCount = 2
                binding.rlRoundsData.startAnimation(scaleAnimation)
            }
        }
        // This block sets the final visibility of ivRebuy and rlRebuyNew, overwriting whatever the
        // round branch above chose.
        if (isRebuyEnabled == "true" && gameViewModel.getGameInfo().isLeaderboard()) {
            binding.ivRebuy.visibility = View.VISIBLE
            binding.rlRebuyNew.visibility = View.GONE
        } else if (gameViewModel.getGameInfo().getGameType() == "pool"
            && gameViewModel.getAutoReBuyAmountNew().toInt() > 0
        ) {
            binding.rlRebuyNew.visibility = View.VISIBLE
            binding.ivRebuy.visibility = View.GONE
        } else {
            binding.ivRebuy.visibility = View.GONE
            binding.rlRebuyNew.visibility = View.GONE
        }
        serverLogger(
            "start is rebuy enable: $isRebuyEnabled",
            gameViewModel.getGameId()
        )
        handlingControlButtons()
        if (gameViewModel.getGameInfo().isLeaderboard()) {
            renderRaceTrack()
        } else {
            renderSlabs()
        }
        // defineSlabStatus must run before getSlabStatus is read below.
        gameViewModel.defineSlabStatus()
        // The popup or slabs channel is handled only when slab status is none of 1, 2, 3 or 4.
        if (gameViewModel.getSlabStatus() != 1 && gameViewModel.getSlabStatus() != 3
            && gameViewModel.getSlabStatus() != 2 && gameViewModel.getSlabStatus() != 4) {
            serverLogger(
                "auto rebuy status clickable: ${gameViewModel.getAutoReBuyStatus().second}, checked: ${gameViewModel.getAutoReBuyStatus().third}",
                gameViewModel.getGameId()
            )
            // Per the log above, second means clickable and third means checked; the popup is
            // offered only when auto rebuy can be toggled and is not yet on.
            if (gameViewModel.getAutoReBuyStatus().second && !gameViewModel.getAutoReBuyStatus().third) {
                serverLogger(
                    "auto rebuy popup shown on start",
                    gameViewModel.getGameId()
                )
                binding.lvRippleAnimation.k()
                // The handler is bound to the main looper, so the dismiss runnable runs on the UI
                // thread.
                Handler(Looper.getMainLooper()).apply {
                    // Dismisses the popup if the user does not answer in time.
                    val runnable = Runnable {
                        Log.d("#####", "inside runnable")
                        clearResetDialog()
                    }
                    // The unanswered popup is cleared after 30 s when the active player equals
                    // playerName, otherwise after 45 s.
                    postDelayed(
                        runnable,
                        if (gameViewModel.getActiveTurn().getActivePlayer() == playerName)
                            30000L
                        else 45000L
                    )
                    // Both buttons remove the dismiss runnable, so the popup is not cleared after
                    // an answer. Yes sends "autorebuy#<gameId>:<tableId>:true", and a game id with
                    // no hyphen gets "-0" appended, so "123" becomes "123-0".
                    showCustomDialog(
                        title = resources.getString(R.string.c_drop_confirmation_title),
                        message = "Do you want to auto re-buy at " +
                                "${resources.getString(R.string.rupee_icon)}${
                                    gameViewModel.getAutoReBuyAmount().toDecimalFormat()
                                } per round?",
                        positiveButtonText = "Yes",
                        negativeButtonText = "No",
                        positiveButtonClick = {
                            serverLogger(
                                "auto rebuy popup on start confirmation clicked",
                                gameViewModel.getGameId()
                            )
                            setAutoRefillChecked(true)
                            binding.lvRippleAnimation.h()
                            binding.lvRippleAnimation.progress = 0.0F
                            gameViewModel.sendMessage(
                                "autorebuy#${if (binding.tvGameId.text.contains("-")) {
                                    binding.tvGameId.text
                                } else {
                                    "${binding.tvGameId.text}-0"
                                }}:${gameViewModel.getJoinTable()?.id}:true"
                            )
                            removeCallbacks(runnable)
                        },
                        negativeButtonClick = {
                            serverLogger(
                                "auto rebuy popup on start denied clicked",
                                gameViewModel.getGameId()
                            )
                            setAutoRefillChecked(false)
                            removeCallbacks(runnable)
                        })
                }
            } else {
                handlingCommunicationChannel("slabs:", 0)
                if (gameViewModel.getGameInfo().getGameType() == "pool") {
                    expandLayout()
                    // For pool games the expanded layout collapses again after 15 s.
                    slabsTimeout(15000L) { collapseLayout() }
                }
            }
        }
        // Runs last, after every branch above, so the event counts as processed only once the UI
        // reflects it.
        gameViewModel.acknowledgeEventProcessed()
    }
}

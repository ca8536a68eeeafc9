package com.quareren.rummy.game.ui.activity

import android.os.CountDownTimer
import android.view.View
import androidx.core.view.GravityCompat
import com.quareren.rummy.R
import com.quareren.rummy.common.utils.extensions.clearGameDialogs
import com.quareren.rummy.common.utils.extensions.getUserBoolean
import com.quareren.rummy.extensions.onOneClick
import com.quareren.rummy.common.utils.extensions.putUserBoolean
import com.quareren.rummy.extensions.serverLogger
import com.quareren.rummy.common.utils.extensions.showCustomDialog
import com.quareren.rummy.common.utils.extensions.slabsTimeout
import com.quareren.rummy.databinding.ActivityGameBinding
import com.quareren.rummy.game.ui.views.PlayerViews
import com.skydoves.balloon.Balloon
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class GameActivity : BaseBroadcastReceiverActivity() {
    lateinit var binding: ActivityGameBinding
    private lateinit var playerViews: PlayerViews
    private var tableDetailsTimer: CountDownTimer? = null
    private var balloon: Balloon? = null
    private var isOurDiscard: Boolean = false
    private var isOpponentsShowDeclared: Boolean = false
    private var isUserOptedShow: Boolean = false
    private var isUserOptedDrop: Boolean = false
    private val leaderboardRightSheet = LeaderboardRightSheet()
    private val roundWiseSklPtsSheet = RoundWiseSkillPointsSheet()
    private lateinit var currentCommunication: String
    private val resultScreenFragment by lazy { ResultScreenFragment() }

    /**
     * Returns the table to its pre-deal state. showLeaderboard is passed through unchanged to
     * gameViewModel.resetGame.
     */
    private fun resetGame(showLeaderboard: Boolean = false) {
        clearGameDialogs()
        tableDetailsTimer?.cancel()

        balloon?.y()
        binding.lvRippleAnimation.h()
        binding.lvRippleAnimation.setProgress(0f)
        binding.lvResetRippleAnimation.h()
        binding.lvResetRippleAnimation.setProgress(0f)
        // Passing null removes every pending callback and message on slabsTimeout, not just one
        // entry.
        slabsTimeout.removeCallbacksAndMessages(null)
        binding.drawerLayout.closeDrawer(GravityCompat.START)
        binding.drawerLayout.closeDrawer(GravityCompat.END)

        // Both sheets are created once per activity and reused, so they may not be attached. Only
        // attached sheets are dismissed.
        if (leaderboardRightSheet.isAdded) {
            leaderboardRightSheet.dismiss()
        }

        if (roundWiseSklPtsSheet.isAdded) {
            roundWiseSklPtsSheet.dismiss()
        }

        playerViews.cancelAllPlayerTimers()
        playerViews.clearAllPlayerDiscards()
        playerViews.clearDealer()

        binding.apply {
            rlMainShadow.visibility = View.GONE
            rlMemesWindow.visibility = View.GONE
            ivCenterShowCard.visibility = View.GONE
            llOpen.visibility = View.GONE

            // Per-round choices are cleared here so the next round starts without carrying over a
            // show, drop, auto-drop or discard flag.
            currentCommunication = ""
            gameViewModel.setUserOptedAutoDrop(false)
            isUserOptedDrop = false
            isUserOptedShow = false
            isOpponentsShowDeclared = false
            isOurDiscard = false

            rlCommunicationChannel.visibility = View.GONE
            ivMemeIcon.visibility = View.GONE
            ivRebuy.visibility = View.GONE
            playerViews.showPlayerDiscards(View.GONE)
        }

        // The view-model is reset only after the local flags and overlays above are cleared.
        gameViewModel.resetGame(showLeaderboard)
        stopTimer()
        stopFlipCount()

        binding.apply {
            llAutoRefill.visibility = View.GONE
            llResetRebuy.visibility = View.GONE
            tvResetRebuyText.visibility = View.GONE
            rlRoundInformation.visibility = View.GONE
            rlRebuyNew.visibility = View.GONE
            llCount.visibility = View.GONE
            llSklPts.visibility = View.GONE
            rlCardsArea.removeAllViews()
            displayingControlButtons(View.GONE)

            rlShowDisplay.visibility = View.GONE
            ivShowDisplay.visibility = View.GONE
            etReportProblem.setText("")

            rlDroppedWSView.visibility = View.GONE
            rlShadowView.visibility = View.GONE
            tvShadowView.visibility = View.GONE
            ivGroupRight.visibility = View.GONE
            ivGroupLeft.visibility = View.GONE
            ivShowCard.visibility = View.GONE
            rlOpenDeck.visibility = View.GONE
            rlShowArea.visibility = View.GONE
            rlCloseDeck.visibility = View.GONE
            tvShowButton.visibility = View.GONE
            tvDropButton.visibility = View.GONE
            tvSortButton.visibility = View.GONE
            tvDiscardButton.visibility = View.GONE
            pbOurPlayer.visibility = View.GONE

            flResultScreen.visibility = View.GONE

            rlLeaderboardIcon.visibility = View.GONE

            // The players layout and our own seat are the only containers made visible here.
            // Everything else stays hidden until the next round fills it.
            rlPlayersLayout.visibility = View.VISIBLE
            rlMyPlayer.root.visibility = View.VISIBLE

            tvCenterText.visibility = View.GONE
            tvPickedCount.text = "0"
        }
    }

    /**
     * This only acts while gameState is "playing". In any other state, the views stay as resetGame
     * left them.
     */
    private fun restoreGameState() {
        if (gameViewModel.gameState == "playing") {
            // An empty openCard means no card has been opened yet, so the deck placeholder is
            // shown instead.
            if (gameViewModel.openCard.isNotEmpty()) {
                setOpenCard(gameViewModel.openCard)
            } else {
                binding.ivOpenDeck.setImageResource(R.drawable.game_open_card_bg)
            }

            // Every timer is cancelled first. After restoring, at most the active player's turn
            // timer is running.
            playerViews.cancelAllPlayerTimers()
            if (gameViewModel.activeTurn.activePlayer.isNotEmpty()) {
                // While the result screen is visible, the turn timer and our-turn handling are
                // skipped.
                if (binding.flResultScreen.visibility != View.VISIBLE) {
                    gameViewModel.setActiveTurnPlayer(gameViewModel.activeTurn.activePlayer)
                    playerViews.showTurnTimer(
                        gameViewModel.activeTurn.activePlayer,
                        gameViewModel.activeTurn.activePlayerTime,
                        gameViewModel.activeTurn.activePlayerTotalTime
                    )
                    handleOurTurn()
                }
            }
            // Control buttons are refreshed in every "playing" restore, even when there is no
            // active player.
            handlingControlButtons()
        }

    }

    private fun rightMenuListeners() {
        binding.apply {
            rlExit.onOneClick { rightMenuExitDialogLambda() }

            rlLastHands.onOneClick { }

            rlSound.onOneClick { rightMenuSoundToggleLambda() }

            rlVibration.onOneClick { rightMenuVibToggleLambda() }

            rlReportProblem.onOneClick { rightMenuReportLambda() }

            ivRaiseProblemBack.onOneClick { rightMenuReportBackLambda() }

            btSubmit.onOneClick { rightMenuSubmitReportLambda() }

            rlReportUsers.onOneClick { rightMenuReportUsersLambda() }

            // Both preferences default to true when nothing is stored, the same default the toggle
            // uses.
            val sound = getUserBoolean("SOUNDS_ENABLED", true)
            if (sound) {
                ivSoundTickMark.setImageResource(R.drawable.game_menu_tick)
            } else {
                ivSoundTickMark.setImageResource(R.drawable.game_menu_cross)
            }

            val vibration = getUserBoolean("VIBRATION_ENABLED", true)
            if (vibration) {
                ivVibrationTickMark.setImageResource(R.drawable.game_menu_tick)
            } else {
                ivVibrationTickMark.setImageResource(R.drawable.game_menu_cross)
            }
        }
    }

    /**
     * Leaving the game needs a confirmation. The click and the confirmation are logged separately,
     * each with gameId.
     */
    private fun rightMenuExitDialogLambda() {
        binding.drawerLayout.closeDrawer(GravityCompat.END)
        serverLogger( "exit button clicked", gameViewModel.gameId)
        val message = resources.getString(R.string.are_you_want_to_return_to_lobby)
        showCustomDialog(
            title = "Sure?", message = message,
            yesText = "Yes", noText = "No",
            yesFun = {
                rightMenuExitConfirmedLambda()
            }
        )
    }

    private fun rightMenuExitConfirmedLambda() {
        serverLogger( "exit button clicked and confirmed", gameViewModel.gameId)
        closingGameActivity()
    }

    /**
     * The stored flag and the tick icon are flipped together, so the menu always shows the saved
     * preference.
     */
    private fun rightMenuSoundToggleLambda() {
        val sound = getUserBoolean("SOUNDS_ENABLED", true)
        if (sound) {
            putUserBoolean("SOUNDS_ENABLED", false)
            binding.ivSoundTickMark.setImageResource(R.drawable.game_menu_cross)
        } else {
            putUserBoolean("SOUNDS_ENABLED", true)
            binding.ivSoundTickMark.setImageResource(R.drawable.game_menu_tick)
        }
    }

}

package com.quareren.rummy.ui.game.view

import android.graphics.Color
import android.os.Bundle
import android.os.CountDownTimer
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.View.GONE
import android.view.View.INVISIBLE
import android.view.View.VISIBLE
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.GravityCompat
import androidx.drawerlayout.widget.DrawerLayout
import com.github.salomonbrys.kotson.string
import com.quareren.rummy.R
import com.quareren.rummy.extensions.log
import com.quareren.rummy.extensions.performClicked
import com.quareren.rummy.extensions.printTrace
import com.quareren.rummy.extensions.timeDiffWithServer
import com.quareren.rummy.ui.game.model.Player
import com.quareren.rummy.ui.game.viewModel.GameViewModel
import com.quareren.rummy.ui.game.viewModel.KOGameViewModel
import kotlin.Pair

class KOGameFragment : GameFragment<KOGameViewModel>() {

    /**
     * Both handlers run on the main looper, so their runnables may touch views.
     */
    private var controlBtnVisibilityHandler: Handler = Handler(Looper.getMainLooper())
    private var countDownPlayAgainTimer: CountDownTimer? = null

    lateinit var gameInfoFragment: GameInfoFragment

    var turnTextHandler: Handler = Handler(Looper.getMainLooper())
    var turnCount: Int = 0
    var tutorialShownFlag = false
    val tourneyPoints: String = ""
    val topMargin: Float = 0f
    var isBreakEnabled = false
    var showCard: View? = null

    var showAnimInProgress = false


    val leaderboardFragment: NewLeaderboardFragment by lazy { NewLeaderboardFragment() }


    /* ---------- small helpers ---------- */
    fun hideControlButtons() {
        // This drops any runnable still queued on this handler, so a delayed action posted earlier
        // cannot run after the buttons are hidden.
        controlBtnVisibilityHandler.removeCallbacksAndMessages(null)
        requireView().findViewById<ConstraintLayout>(R.id.cl_buttons).visibility = GONE
        requireView().findViewById<ConstraintLayout>(R.id.meme_chat_cl).visibility = GONE
        requireView().findViewById<LinearLayout>(R.id.ll_open_cards).visibility = GONE
        requireView().findViewById<LinearLayout>(R.id.ll_count).visibility = GONE
        requireView().findViewById<LinearLayout>(R.id.ll_jt_points).visibility = GONE
    }

    fun hideGameInfoPopup() {
        try {
            // Reading a lateinit before assignment throws, so initialisation is checked first.
            // Only a dialog currently shown is closed.
            if (::gameInfoFragment.isInitialized && gameInfoFragment.isVisible) {
                gameInfoFragment.closeDialog()
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    fun hideGroupButtons() {
        requireView().findViewById<AppCompatImageView>(R.id.groupBtnLeft).visibility = GONE
        requireView().findViewById<AppCompatImageView>(R.id.groupBtnRight).visibility = GONE
    }

    fun hideTurnText() {
        // INVISIBLE keeps the turn number's space in the layout, so neighbouring views do not
        // shift.
        requireView().findViewById<TextView>(R.id.showHereText).visibility = VISIBLE
        requireView().findViewById<TextView>(R.id.turnNumberText).visibility = INVISIBLE
    }

    override fun hidePopupsOnMyTurn() {
        super.hidePopupsOnMyTurn()
        hideGameInfoPopup()
        hideOpponentOpenCards()
        // All hides share one try block, so an exception at any step skips every hide after it.
        try {
            // Full opacity is restored on the decks and show area.
            requireView().findViewById<LinearLayout>(R.id.openDeck).alpha = 1F
            requireView().findViewById<AppCompatImageView>(R.id.jokerDeckCard).alpha = 1F
            requireView().findViewById<FrameLayout>(R.id.showArea).alpha = 1F
            if (activity is MultiTableGameActivity) {
                (activity as MultiTableGameActivity).gameLobbyFragment?.dismiss()
            }
            settingsNewFragment.hideSettingsPopup()

            requireView().findViewById<ConstraintLayout>(R.id.chat_cl).visibility = GONE
            requireView().findViewById<ConstraintLayout>(R.id.meme_cl).visibility = GONE
            requireView().findViewById<ConstraintLayout>(R.id.blur_bg_transparent_meme_cl).visibility = GONE
            requireView().findViewById<ConstraintLayout>(R.id.blur_bg_transparent_cl).visibility = GONE
            requireView().findViewById<ConstraintLayout>(R.id.player_open_discard_cl).visibility = GONE
            requireView().findViewById<ConstraintLayout>(R.id.blur_bg_cl).visibility = GONE
            gameChatFragment.setChatActive(false)

            // If both drawers are open, only the start drawer closes.
            when {
                requireView().findViewById<DrawerLayout>(R.id.drawer_layout).isDrawerOpen(GravityCompat.START) -> requireView().findViewById<DrawerLayout>(R.id.drawer_layout).closeDrawer(GravityCompat.START)
                requireView().findViewById<DrawerLayout>(R.id.drawer_layout).isDrawerOpen(GravityCompat.END) -> requireView().findViewById<DrawerLayout>(R.id.drawer_layout).closeDrawer(GravityCompat.END)
            }
            themesViewModel.openThemeSwitcher.value = false
            autoDropPopup?.dismiss()
            specialLBLeftSheetFragment?.dismiss()
        } catch (e: Exception) {
            printTrace(e)
        }
    }

    // Eligible only while more than two players are still active in the game
    val isDropAndGoEligible: Boolean
        get() {
            // With no current player, or any exception while filtering, the result is not
            // eligible.
            return try {
                viewModel.me?.let {
                    // AUTO_DROP and AUTO_DROP_AND_GO players always pass the middle clause
                    // whatever the DROP check returns. INACTIVE, LEAVE_TABLE, INVALID_SHOW and
                    // anyone in inActiveUsers are excluded.
                    val activePlayers = (viewModel.players.value)?.filter { player: Player ->
                        !(viewModel as KOGameViewModel).inActiveUsers.contains(player.userUniqueId) &&
                            (!player.status.contains("DROP", false) || player.status == "AUTO_DROP" || player.status == "AUTO_DROP_AND_GO") &&
                            player.status != "INACTIVE" && player.status != "LEAVE_TABLE" && player.status != "INVALID_SHOW"
                    }?.size
                    (activePlayers ?: 0) > 2
                } ?: false
            } catch (e: Exception) {
                false
            }
        }

    // A C1 user who still holds exactly the tickets granted at signup
    fun isNewUser(): Boolean {
        var isNewUser = false
        if (profileViewModel.userProfileInfo.value?.category == "C1") {
            // Non-C1 users are never new. Missing wallet info gives false. Null tickets count as
            // 0, so they match a signupTicketCount of 0.
            isNewUser =
                walletViewModel.walletDetailsResponse.value?.info?.let { info ->
                    (walletViewModel.walletDetailsResponse.value?.info?.tickets ?: 0) == info.signupTicketCount
                } ?: false
        }

        return isNewUser
    }

    /* ---------- lifecycle ---------- */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return inflater.inflate(R.layout.activity_game_ko, null, false)
    }

    /* ---------- Play Again flow ---------- */
    override fun joinAndPlayAgain(callback: () -> Unit) {
        val planId = planDetails.get("planId").string
        // On non-cash tables nothing is requested and callback is never invoked.
        if (isCash) {
            val configId = jaxConfigId
            koViewModel.getJoinBalance(planId,
                configId,
                purchaseId) {
                callback()
            }
        }
    }

    /**
     * The countdown is stopped before playAgainTimeout runs, so the two do not both act on the
     * end-of-game screen.
     */
    fun onRequestDeclined() {
        requireView().findViewById<TextView>(R.id.gameEndedTV).text = "You've rejected the rematch request."
        stopPlayAgainCountdownInLB()
        playAgainTimeout()
    }

    /**
     * All three controls are hidden so nothing can be tapped while the new game starts.
     */
    fun onRequestAccepted() {
        requireView().findViewById<TextView>(R.id.gameEndedTV).text = "Starting new game..."
        requireView().findViewById<TextView>(R.id.exitGameTimer).visibility = GONE
        requireView().findViewById<TextView>(R.id.play_again_btn).visibility = GONE
        requireView().findViewById<TextView>(R.id.exitGameEnded).visibility = GONE
        stopPlayAgainCountdownInLB()
    }

    /**
     * The same two buttons are relabelled Accept and Reject for this state. The other rematch
     * handlers set them to different labels.
     */
    fun onRequestedByOpponent() {
        requireView().findViewById<TextView>(R.id.gameEndedTV).text = "${viewModel.opponentName} is inviting you for another game."
        requireView().findViewById<TextView>(R.id.exitGameTimer).visibility = VISIBLE
        requireView().findViewById<TextView>(R.id.play_again_btn).visibility = VISIBLE
        requireView().findViewById<TextView>(R.id.play_again_btn).text = getString(R.string.accept)
        requireView().findViewById<TextView>(R.id.exitGameEnded).visibility = VISIBLE
        requireView().findViewById<TextView>(R.id.exitGameEnded).text = getString(R.string.reject)

        // rematchMillisInFuture is used as a deadline on the server clock, and subtracting
        // timeDiffWithServer turns local time into server time. For example, a deadline of 100000,
        // a local clock of 95000 and a diff of -2000 give a server time of 97000, so 3000 ms
        // remain.
        val duration = viewModel.rematchMillisInFuture - (System.currentTimeMillis() - timeDiffWithServer)
        startPlayAgainCountdownInLB("opponentRequested", duration)
    }

    /**
     * After a rejection, the buttons become New game and Lobby, and the timer is hidden.
     */
    fun onOpponentRejectedRequest() {
        stopPlayAgainCountdownInLB()
        requireView().findViewById<TextView>(R.id.gameEndedTV).text = "Oops! ${viewModel.opponentName}".plus(" had left.")
        requireView().findViewById<TextView>(R.id.exitGameTimer).visibility = GONE
        requireView().findViewById<TextView>(R.id.play_again_btn).visibility = VISIBLE
        requireView().findViewById<TextView>(R.id.play_again_btn).text = getString(R.string.new_game)
        requireView().findViewById<TextView>(R.id.exitGameEnded).visibility = VISIBLE
        requireView().findViewById<TextView>(R.id.exitGameEnded).text = getString(R.string.lobby)
    }

    fun onOpponentAcceptedRequest() {
        stopPlayAgainCountdownInLB()
        requireView().findViewById<TextView>(R.id.gameEndedTV).text = "${viewModel.opponentName} has accepted your challenge. Starting New Game..."
        requireView().findViewById<TextView>(R.id.exitGameTimer).visibility = GONE
        requireView().findViewById<TextView>(R.id.play_again_btn).visibility = GONE
        requireView().findViewById<TextView>(R.id.exitGameEnded).visibility = GONE
    }

    /* ---------- back handling ---------- */
    override fun onBackPressed() {
        try {
            when {
                requireView().findViewById<DrawerLayout>(R.id.drawer_layout).isDrawerOpen(GravityCompat.START) -> {
                    requireView().findViewById<DrawerLayout>(R.id.drawer_layout).closeDrawer(GravityCompat.START)
                }
                requireView().findViewById<FrameLayout>(R.id.poolsLeaderboardFL).visibility == VISIBLE -> {
                    // The close button's click is triggered so its own handler does the closing,
                    // instead of only hiding the frame.
                    requireView().findViewById<AppCompatImageView>(R.id.closePoolsLeaderboardLL).performClicked()
                }
                requireView().findViewById<DrawerLayout>(R.id.drawer_layout).isDrawerOpen(GravityCompat.END) -> requireView().findViewById<DrawerLayout>(R.id.drawer_layout).closeDrawer(GravityCompat.END)
            }
        } catch (e: Exception) {
            printTrace(e)
        }
    }

    /**
     * Pending runnables and the countdown are cancelled before the view is torn down. A callback
     * that fired afterwards would call requireView() and throw.
     */
    override fun onDestroyView() {
        controlBtnVisibilityHandler.removeCallbacksAndMessages(null)
        turnTextHandler.removeCallbacksAndMessages(null)
        countDownPlayAgainTimer?.cancel()
        super.onDestroyView()
        stopApiCalls()
    }

    /**
     * Only HIGH and MEDIUM call reconnected(), and only when socketIO.socket.connected() is false. The
     * blocking overlay blur_bg_cl2 is shown only for NONETWORK.
     */
    override fun onSpeedChanged(speed: Pair<GameViewModel.SpeedChangeType, String>) {
        log("timetaken", "speed: $speed")
        when (speed.first) {
            GameViewModel.SpeedChangeType.HIGH -> {
                requireView().findViewById<AppCompatImageView>(R.id.signalIv)
                    .setImageResource(R.drawable.signal_4)
                requireView().findViewById<TextView>(R.id.tvNetworkSpeed).text =
                    speed.second
                requireView().findViewById<TextView>(R.id.tvNetworkSpeed).setTextColor(Color.GREEN)
                requireView().findViewById<ConstraintLayout>(R.id.blur_bg_cl2).visibility =
                    GONE
                requireView().findViewById<TextView>(R.id.tv_showMsg).visibility = GONE
                if (socketIO.socket.connected().not()) reconnected()
            }
            GameViewModel.SpeedChangeType.MEDIUM -> {
                requireView().findViewById<AppCompatImageView>(R.id.signalIv)
                    .setImageResource(R.drawable.signal_2)
                requireView().findViewById<TextView>(R.id.tvNetworkSpeed).text =
                    speed.second
                requireView().findViewById<TextView>(R.id.tvNetworkSpeed).setTextColor(Color.YELLOW)
                requireView().findViewById<ConstraintLayout>(R.id.blur_bg_cl2).visibility =
                    GONE
                requireView().findViewById<TextView>(R.id.tv_showMsg).visibility = GONE
                if (socketIO.socket.connected().not()) reconnected()
            }
            GameViewModel.SpeedChangeType.LOW -> {
                requireView().findViewById<AppCompatImageView>(R.id.signalIv)
                    .setImageResource(R.drawable.signal_1)
                requireView().findViewById<TextView>(R.id.tvNetworkSpeed).text =
                    speed.second
                requireView().findViewById<TextView>(R.id.tvNetworkSpeed).setTextColor(Color.RED)
                // The watermark is hidden here and on NONETWORK, but no branch makes it visible
                // again.
                requireView().findViewById<RelativeLayout>(R.id.watermark).visibility = GONE
                requireView().findViewById<ConstraintLayout>(R.id.blur_bg_cl2).visibility =
                    GONE
                requireView().findViewById<TextView>(R.id.tv_showMsg).visibility = VISIBLE
                requireView().findViewById<TextView>(R.id.tv_showMsg).text =
                    "Slow network detected. Game actions may delay"
            }
            GameViewModel.SpeedChangeType.NONETWORK -> {
                requireView().findViewById<AppCompatImageView>(R.id.signalIv)
                    .setImageResource(R.drawable.signal_0)
                requireView().findViewById<TextView>(R.id.tvNetworkSpeed).text =
                    speed.second
                requireView().findViewById<TextView>(R.id.tvNetworkSpeed).setTextColor(Color.RED)
                requireView().findViewById<RelativeLayout>(R.id.watermark).visibility = GONE
                requireView().findViewById<ConstraintLayout>(R.id.blur_bg_cl2).visibility =
                    VISIBLE
                requireView().findViewById<TextView>(R.id.tv_showMsg).visibility = VISIBLE
                requireView().findViewById<TextView>(R.id.tv_showMsg).text =
                    "No network connection found. Please check your network settings."
            }
        }
    }
}

package com.quareren.rummy.ui.game.view

import android.annotation.SuppressLint
import android.graphics.Color
import android.os.Bundle
import android.os.CountDownTimer
import android.os.Handler
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.drawerlayout.widget.DrawerLayout
import androidx.recyclerview.widget.RecyclerView
import com.quareren.rummy.R
import com.quareren.rummy.extensions.log
import com.quareren.rummy.extensions.performClicked
import com.quareren.rummy.extensions.printTrace
import com.quareren.rummy.extensions.timeDiffWithServer
import com.quareren.rummy.ui.game.viewModel.DealsGameViewModel
import com.quareren.rummy.ui.game.viewModel.GameViewModel
import com.quareren.rummy.ui.subscription.adapter.PackageAdapter
import com.quareren.rummy.ui_new.data.SubscriptionPackageDetail
import kotlin.Pair

/**
 * Lint's SetTextI18n warning is suppressed because several status lines below are built from
 * literal English text and player names.
 */
@SuppressLint("SetTextI18n")
class DealsGameFragment : GameFragment<DealsGameViewModel>(), PackageAdapter.ItemClicked {
    private var selectedPackage: SubscriptionPackageDetail? = null
    val tourneyPoints: String = ""

    lateinit var gameInfoFragment: GameInfoFragment

    val topMargin = 80f


    var showCard: View? = null
        private set

    private var show_cards: Boolean = false
    var turnCount: Int = 0f.toInt()
        private set
    private var countDownPlayAgainTimer: CountDownTimer? = null
    private lateinit var controlBtnVisibilityHandler: Handler
    lateinit var turnTextHandler: Handler
        private set
    var tutorialShownFlag: Boolean = false
        private set

    fun hideControlButtons() {
        // Drop everything queued on this handler, so nothing posted earlier can run after these
        // controls are hidden.
        controlBtnVisibilityHandler.removeCallbacksAndMessages(null)
        requireView().findViewById<ConstraintLayout>(R.id.cl_buttons).visibility = View.GONE
        requireView().findViewById<ConstraintLayout>(R.id.meme_chat_cl).visibility = View.GONE
        requireView().findViewById<LinearLayout>(R.id.ll_open_cards).visibility = View.GONE
        // INVISIBLE keeps the discard list's layout space, so neighbouring views don't shift.
        requireView().findViewById<RecyclerView>(R.id.rv_discard_card).visibility =
            View.INVISIBLE
        requireView().findViewById<LinearLayout>(R.id.ll_current_count).visibility = View.GONE
        requireView().findViewById<LinearLayout>(R.id.ll_count).visibility = View.GONE
        requireView().findViewById<RelativeLayout>(R.id.rl_zero_commission).visibility = View.GONE
        requireView().findViewById<RelativeLayout>(R.id.zero_comm_popup).visibility = View.GONE
        requireView().findViewById<RelativeLayout>(R.id.package_popup).visibility = View.GONE
        requireView().findViewById<RelativeLayout>(R.id.subscribed_package_popup).visibility =
            View.GONE
        requireView().findViewById<LinearLayout>(R.id.ll_jt_points).visibility = View.GONE
    }

    fun hideGameInfoPopup() {
        try {
            // The lateinit check avoids UninitializedPropertyAccessException when the info dialog
            // was never created. isVisible is false unless it is added and shown.
            if (this::gameInfoFragment.isInitialized && gameInfoFragment.isVisible) {
                gameInfoFragment.closeDialog()
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    fun hideGroupButtons() {
        requireView().findViewById<AppCompatImageView>(R.id.groupBtnLeft).visibility = View.GONE
        requireView().findViewById<AppCompatImageView>(R.id.groupBtnRight).visibility = View.GONE
    }

    fun hideOpponentOpenCards() {
        memeChatFragment.requireView().findViewById<AppCompatImageView>(R.id.memeBtnNew)
            .setClickable(true)
        show_cards = false
        // Passing show_cards as false makes the opponents' discard list hide.
        playerViews.showDiscardCardList(null, show_cards)
        requireView().findViewById<View>(R.id.black_screen).visibility = View.GONE
        requireView().findViewById<TextView>(R.id.btn_open_card)
            .setBackgroundResource(R.drawable.ic_grey_bg)
    }

    fun hidePackageRelatedPopups() {
        requireView().findViewById<View>(R.id.black_screen).visibility = View.GONE
        requireView().findViewById<RelativeLayout>(R.id.package_popup).visibility = View.GONE
        requireView().findViewById<RelativeLayout>(R.id.zero_comm_popup).visibility = View.GONE
        requireView().findViewById<RelativeLayout>(R.id.subscribed_package_popup).visibility =
            View.GONE
    }

    public override fun hidePopupsOnMyTurn() {
        super.hidePopupsOnMyTurn()
        hideGameInfoPopup()
        hideOpponentOpenCards()
        requireView().findViewById<TextView>(R.id.centerLeftSP).visibility = View.GONE
        requireView().findViewById<TextView>(R.id.centerRightSP).visibility = View.GONE
        requireView().findViewById<TextView>(R.id.centerFirstSP).visibility = View.GONE
        requireView().findViewById<TextView>(R.id.rightLeftSP).visibility = View.GONE
        requireView().findViewById<TextView>(R.id.leftRightSP).visibility = View.GONE
        requireView().findViewById<TextView>(R.id.leftFirstSP).visibility = View.GONE

        // Any lookup or dismissal failure here is logged, and the rest of the cleanup in this
        // block is skipped for this call.
        try {
            requireView().findViewById<LinearLayout>(R.id.openDeck).alpha = 1f
            requireView().findViewById<AppCompatImageView>(R.id.jokerDeckCard).alpha = 1f
            requireView().findViewById<FrameLayout>(R.id.showArea).alpha = 1f

            // Only the multi-table host carries a lobby fragment to dismiss.
            if(activity is MultiTableGameActivity)
            {
                (activity as MultiTableGameActivity).gameLobbyFragment?.dismiss()
            }

            settingsNewFragment.hideSettingsPopup()
            requireView().findViewById<ConstraintLayout>(R.id.chat_cl).visibility = View.GONE
            requireView().findViewById<ConstraintLayout>(R.id.meme_cl).visibility = View.GONE
            requireView().findViewById<RelativeLayout>(R.id.zero_comm_popup).visibility =
                View.GONE
            requireView().findViewById<ConstraintLayout>(R.id.blur_bg_transparent_meme_cl).visibility =
                View.GONE
            requireView().findViewById<ConstraintLayout>(R.id.player_open_discard_cl).visibility =
                View.GONE
            requireView().findViewById<ConstraintLayout>(R.id.blur_bg_cl).visibility = View.GONE
            gameChatFragment.setChatActive(false)
            // At most one drawer is closed per call, and the start drawer is checked first.
            if (requireView().findViewById<DrawerLayout>(R.id.drawer_layout)
                    .isDrawerOpen(Gravity.START)
            ) {
                requireView().findViewById<DrawerLayout>(R.id.drawer_layout)
                    .closeDrawer(Gravity.START)
            } else if (requireView().findViewById<DrawerLayout>(R.id.drawer_layout)
                    .isDrawerOpen(Gravity.END)
            ) {
                requireView().findViewById<DrawerLayout>(R.id.drawer_layout)
                    .closeDrawer(Gravity.END)
            }
            themesViewModel.openThemeSwitcher.value = false

            // The leaderboard is closed through its close button's click handler, so any state
            // that handler maintains stays consistent.
            requireView().findViewById<AppCompatImageView>(R.id.closePoolsLeaderboardLL)
                .performClicked()

            specialLBLeftSheetFragment?.dismiss()
        } catch (exception: Exception) {
            exception.printTrace()
        }
    }

    fun hideTurnText() {
        // The turn number is made INVISIBLE rather than GONE, so its space is kept while the show
        // hint takes over.
        requireView().findViewById<TextView>(R.id.showHereText).visibility = View.VISIBLE
        requireView().findViewById<TextView>(R.id.turnNumberText).visibility = View.INVISIBLE
    }

    fun isNewUser(): Boolean {
        // A user counts as new only in category "C1" with earned tickets exactly equal to the
        // signup ticket count. A missing signup count gives false, and missing earned tickets
        // count as 0.
        return profileViewModel.userProfileInfo.value?.category == "C1" && walletViewModel.walletDetailsResponse.let {
            val ticketCount = it.value?.info?.signupTicketCount
            val ticketsEarned = it.value?.info?.tickets ?: 0
            ticketCount != null && ticketsEarned == ticketCount
        }
    }

    override fun joinAndPlayAgain(callback: () -> Unit) {
        if (isCash) {
            val amount = jaxConfigId
            dealsViewModel.getJoinBalance(
                planId = planId, amount = amount,
                purachaseID = jaxStatus?.data?.get(0)?.purchaseId ?: ""
            ) { joinBalance: String?, newUser: Boolean?, promoLimit: String, walletUpdateEvent: Boolean ->
                if ((joinBalance?.toGDouble() ?: GDouble.ZERO) < amount) {
                    walletSummaryAndNavigate(joinBalance?.toGDouble(),newUser,promoLimit)
                } else {
                    requestNewGame(callback)
                }
            }
        }
    }

    override fun onBackPressed() {
        // Back-key priority: start drawer, then the leaderboard panel, then the end drawer. Any
        // other state is ignored, and the superclass handler is not called.
        try {
            if (requireView().findViewById<DrawerLayout>(R.id.drawer_layout)
                    .isDrawerOpen(Gravity.START)
            ) {
                requireView().findViewById<DrawerLayout>(R.id.drawer_layout)
                    .closeDrawer(Gravity.START)
            } else if (requireView().findViewById<FrameLayout>(R.id.poolsLeaderboardFL).visibility == View.VISIBLE) {
                requireView().findViewById<AppCompatImageView>(R.id.closePoolsLeaderboardLL)
                    .performClicked()
            } else if (requireView().findViewById<DrawerLayout>(R.id.drawer_layout)
                    .isDrawerOpen(Gravity.END)
            ) {
                requireView().findViewById<DrawerLayout>(R.id.drawer_layout)
                    .closeDrawer(Gravity.END)
            }
        } catch (exception: Exception) {
            exception.printTrace()
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Inflated with no parent and not attached. The fragment manager adds the returned view
        // itself.
        return inflater.inflate(R.layout.activity_game_deals, null, false)
    }

    override fun onDestroyView() {
        // Pending handler work and the timer are dropped before the view goes away. A late
        // callback would otherwise call requireView() on a destroyed view and throw.
        controlBtnVisibilityHandler.removeCallbacksAndMessages(null)
        turnTextHandler?.removeCallbacksAndMessages(null)
        countDownPlayAgainTimer?.cancel()
        stopApiCalls()
        super.onDestroyView()
    }

    override fun onItemClicked(item: SubscriptionPackageDetail) {
        // Only remembers the pick. Nothing is bought or shown until selectedPackage is read
        // elsewhere.
        selectedPackage = item
    }

    fun onOpponentAcceptedRequest() {
        // The countdown is stopped first so it cannot overwrite the status text or buttons set
        // below.
        stopPlayAgainCountdownInLB()
        requireView().findViewById<TextView>(R.id.gameEndedTV).text =
            "${viewModel.opponentName} has accepted your challenge. Starting New Game..."
        requireView().findViewById<TextView>(R.id.exitGameTimer).visibility = View.GONE
        requireView().findViewById<TextView>(R.id.play_again_btn).visibility = View.GONE
        requireView().findViewById<TextView>(R.id.exitGameEnded).visibility = View.GONE
    }

    fun onOpponentRejectedRequest() {
        // The countdown stops, and the user is offered a new game or a return to the lobby in
        // place of the rematch.
        stopPlayAgainCountdownInLB()
        requireView().findViewById<TextView>(R.id.gameEndedTV).text =
            StringBuilder().append("Oops! ").append(viewModel.opponentName).append(" had left.")
                .toString()
        requireView().findViewById<TextView>(R.id.exitGameTimer).visibility = View.GONE
        requireView().findViewById<TextView>(R.id.play_again_btn).visibility = View.VISIBLE
        requireView().findViewById<TextView>(R.id.play_again_btn).text = getString(R.string.new_game)

        requireView().findViewById<TextView>(R.id.exitGameEnded).visibility = View.VISIBLE
        requireView().findViewById<TextView>(R.id.exitGameEnded).text = getString(R.string.lobby)
    }

    fun onRequestAccepted() {
        requireView().findViewById<TextView>(R.id.gameEndedTV).text = "Starting new game..."
        requireView().findViewById<TextView>(R.id.exitGameTimer).visibility = View.GONE
        requireView().findViewById<TextView>(R.id.play_again_btn).visibility = View.GONE
        requireView().findViewById<TextView>(R.id.exitGameEnded).visibility = View.GONE
        stopPlayAgainCountdownInLB()
    }

    fun onRequestDeclined() {
        requireView().findViewById<TextView>(R.id.gameEndedTV).text =
            "You've rejected the rematch request."
        stopPlayAgainCountdownInLB()
        // After rejecting, control passes to playAgainTimeout once the countdown is stopped.
        playAgainTimeout()
    }

    /**
     * Shows accept/reject buttons and starts the countdown toward the rematch deadline.
     */
    fun onRequestedByOpponent() {
        requireView().findViewById<TextView>(R.id.gameEndedTV).text =
            "${viewModel.opponentName} is inviting you for another game."
        requireView().findViewById<TextView>(R.id.exitGameTimer).visibility = View.VISIBLE
        requireView().findViewById<TextView>(R.id.play_again_btn).visibility = View.VISIBLE
        requireView().findViewById<TextView>(R.id.play_again_btn).text = getString(R.string.accept)
        requireView().findViewById<TextView>(R.id.exitGameEnded).visibility = View.VISIBLE
        requireView().findViewById<TextView>(R.id.exitGameEnded).text = getString(R.string.reject)
        // The rematch countdown gets the milliseconds left, not a full duration. Example:
        // rematchMillisInFuture 1_000_030_000, currentTimeMillis 1_000_000_000, timeDiffWithServer
        // 5_000 gives 1_000_030_000 - 999_995_000 = 35_000 ms.
        startPlayAgainCountdownInLB(
            "opponentRequested",
            (viewModel.rematchMillisInFuture -
                    (System.currentTimeMillis() - timeDiffWithServer))
        )
    }

    /**
     * HIGH and MEDIUM also try to reconnect if the socket dropped. LOW and NONETWORK only show
     * warnings. NONETWORK alone shows the blur overlay over the table.
     */
    override fun onSpeedChanged(speed: Pair<GameViewModel.SpeedChangeType, String>) {
        log("timetaken", "speed: $speed")
        when (speed.first) {
            GameViewModel.SpeedChangeType.HIGH -> {
                //Green
                requireView().findViewById<AppCompatImageView>(R.id.signalIv)
                    .setImageResource(R.drawable.signal_4)
                requireView().findViewById<TextView>(R.id.tvNetworkSpeed).text = speed.second
                requireView().findViewById<TextView>(R.id.tvNetworkSpeed)
                    .setTextColor(Color.GREEN)
                requireView().findViewById<ConstraintLayout>(R.id.blur_bg_cl2).visibility =
                    View.GONE
                requireView().findViewById<TextView>(R.id.tvNetworkSpeedInfo).visibility =
                    View.GONE
                // A usable speed with a disconnected socket triggers reconnected() so play can
                // resume.
                if(!socketIO.socket.connected()){
                    reconnected()
                }
            }
            GameViewModel.SpeedChangeType.MEDIUM -> {
                //Yellow
                requireView().findViewById<AppCompatImageView>(R.id.signalIv)
                    .setImageResource(R.drawable.signal_2)
                requireView().findViewById<TextView>(R.id.tvNetworkSpeed).text = speed.second
                requireView().findViewById<TextView>(R.id.tvNetworkSpeed)
                    .setTextColor(Color.YELLOW)
                requireView().findViewById<ConstraintLayout>(R.id.blur_bg_cl2).visibility =
                    View.GONE
                requireView().findViewById<TextView>(R.id.tvNetworkSpeedInfo).visibility =
                    View.GONE
                if(!socketIO.socket.connected()){
                    reconnected()
                }
            }
            GameViewModel.SpeedChangeType.LOW -> {
                //Red
                requireView().findViewById<AppCompatImageView>(R.id.signalIv)
                    .setImageResource(R.drawable.signal_1)
                requireView().findViewById<TextView>(R.id.tvNetworkSpeed).text = speed.second
                requireView().findViewById<TextView>(R.id.tvNetworkSpeed)
                    .setTextColor(Color.RED)
                requireView().findViewById<ConstraintLayout>(R.id.blur_bg_cl2).visibility =
                    View.GONE
                requireView().findViewById<TextView>(R.id.tvNetworkSpeedInfo).visibility =
                    View.VISIBLE
                requireView().findViewById<TextView>(R.id.tvNetworkSpeedInfo)
                    .setTextColor(Color.YELLOW)
                requireView().findViewById<TextView>(R.id.tvNetworkSpeedInfo)
                    .setText("Slow network detected. Game actions may delay")
            }
            GameViewModel.SpeedChangeType.NONETWORK -> {
                //Red
                requireView().findViewById<AppCompatImageView>(R.id.signalIv)
                    .setImageResource(R.drawable.signal_0)
                requireView().findViewById<TextView>(R.id.tvNetworkSpeed).text = speed.second
                requireView().findViewById<TextView>(R.id.tvNetworkSpeed)
                    .setTextColor(Color.RED)
                // The overlay blocks the table while there is no network. Any other speed type
                // hides it again.
                requireView().findViewById<ConstraintLayout>(R.id.blur_bg_cl2).visibility =
                    View.VISIBLE
                requireView().findViewById<TextView>(R.id.tvNetworkSpeedInfo).visibility =
                    View.VISIBLE
                requireView().findViewById<TextView>(R.id.tvNetworkSpeedInfo)
                    .setTextColor(Color.YELLOW)
                requireView().findViewById<TextView>(R.id.tvNetworkSpeedInfo)
                    .setText("No network connection found. Please check your network settings.")
            }
        }
    }

}

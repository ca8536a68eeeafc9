package com.quareren.rummy.ui.game.view

import android.annotation.SuppressLint
import android.graphics.Color
import android.os.Bundle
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
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.RecyclerView
import com.quareren.rummy.R
import com.quareren.rummy.extensions.log
import com.quareren.rummy.extensions.printTrace
import com.quareren.rummy.ui.game.viewModel.GameViewModel
import com.quareren.rummy.ui.game.viewModel.TournamentsGameViewModel
import com.quareren.rummy.ui.tournys.viewModel.TournysLeaderBoardViewModel
import com.quareren.rummy.ui.tournys.viewModel.TournysViewModel
import org.json.JSONObject

@SuppressLint("SetTextI18n")
class TournamentsGameFragment : GameFragment<TournamentsGameViewModel>() {

    var inActiveButtonAlpha = 0f
        private set
    private lateinit var controlBtnVisibilityHandler: Handler
    lateinit var turnTextHandler: Handler
        private set
    /**
     * Scoped to this fragment, so each fragment instance gets its own view models.
     */
    val tournyViewModel: TournysViewModel by viewModels()
    val tournysLeaderBoardViewModel: TournysLeaderBoardViewModel by viewModels()
    /**
     * Created on first access and then reused for the life of this fragment.
     */
    val leaderboardFragment: NewLeaderboardFragment by lazy { NewLeaderboardFragment() }
    var dropValue = 0
        private set
    var isAnteApplicableGlobal = false
        private set
    var showAnimInProgress = false
        private set
    var showCard: View? = null
        private set
    var tournamentInfoFragment: TournamentInfoFragment? = null
        private set
    var tutorialShownFlag = false
        private set
    /**
     * Reading this before it is assigned throws UninitializedPropertyAccessException.
     */
    lateinit var tourneyPoints: String
        private set
    lateinit var jaxPointsJson: JSONObject
        private set
    var tourneyPlayType: String? = null
        private set
    var topMargin = 0f
        private set

    // Builds the drop value for the player's current total and the points left before the pool limit.
    fun getDropSafe_InGame_Values(): Pair<Int, Int> {
        val poolValue = getConfigDetails().getPoolValue()
        // Only "51", "151" and "201" have their own limits; "101" and any other pool value fall
        // through to 100.
        val dropValue: Int = when (poolValue) {
            "51" -> 50
            "151" -> 150
            "201" -> 200
            else -> 100
        }

        // The score is the text before the first "|" in totalPoints_me, trimmed, parsed as a
        // Double and then truncated, so "37.0 | 101" gives 37. Text that is not a number throws
        // here, as does a call made when the view is gone.
        val finalScore = view!!
            .findViewById<TextView>(R.id.totalPoints_me).text.toString().split("|")
            .first().trim().toDouble().toInt()

        // Each branch counts the first value up to the next step: 10 points for pool 51, 20 for
        // 101, and 25 for 201 and the final branch. A score exactly on a step returns the whole
        // step. The second value is always dropValue minus the score.
        when (poolValue) {
            "51" -> {
                // Example for pool 51 with score 13: the result is (7, 37). Scores from 41 to 50
                // give 0, and scores above 50 or below 0 reach the else branch, where the second
                // value can be negative.
                return when (finalScore) {
                    0 -> {
                        Pair(10, dropValue - finalScore)
                    }
                    in 1..9 -> {
                        Pair(10 - finalScore, dropValue - finalScore)
                    }
                    10 -> {
                        Pair(10, dropValue - finalScore)
                    }
                    in 11..19 -> {
                        Pair(20 - finalScore, dropValue - finalScore)
                    }
                    20 -> {
                        Pair(10, dropValue - finalScore)
                    }
                    in 21..29 -> {
                        Pair(30 - finalScore, dropValue - finalScore)
                    }
                    30 -> {
                        Pair(10, dropValue - finalScore)
                    }
                    in 31..39 -> {
                        Pair(40 - finalScore, dropValue - finalScore)
                    }
                    40 -> {
                        Pair(10, dropValue - finalScore)
                    }
                    in 41..49 -> {
                        Pair(0, dropValue - finalScore)
                    }
                    50 -> {
                        Pair(0, dropValue - finalScore)
                    }
                    else -> {
                        Pair(10, dropValue - finalScore)
                    }
                }
            }
            "101" -> {
                // Example for pool 101 with score 37: the result is (3, 63). Scores from 81 to 100
                // give 0.
                return when (finalScore) {
                    0 -> {
                        Pair(20, dropValue - finalScore)
                    }
                    in 1..19 -> {
                        Pair(20 - finalScore, dropValue - finalScore)
                    }
                    20 -> {
                        Pair(20, dropValue - finalScore)
                    }
                    in 21..39 -> {
                        Pair(40 - finalScore, dropValue - finalScore)
                    }
                    40 -> {
                        Pair(20, dropValue - finalScore)
                    }
                    in 41..59 -> {
                        Pair(60 - finalScore, dropValue - finalScore)
                    }
                    60 -> {
                        Pair(20, dropValue - finalScore)
                    }
                    in 61..79 -> {
                        Pair(80 - finalScore, dropValue - finalScore)
                    }
                    80 -> {
                        Pair(20, dropValue - finalScore)
                    }
                    in 81..99 -> {
                        Pair(0, dropValue - finalScore)
                    }
                    100 -> {
                        Pair(0, dropValue - finalScore)
                    }
                    else -> {
                        Pair(20, dropValue - finalScore)
                    }
                }
            }
            "201" -> {
                // Example for pool 201 with score 180: the result is (0, 20). A score of exactly
                // 200 is not listed, so it reaches the else branch and gives (25, 0).
                return when (finalScore) {
                    0 -> {
                        Pair(25, dropValue - finalScore)
                    }
                    in 1..24 -> {
                        Pair(25 - finalScore, dropValue - finalScore)
                    }
                    25 -> {
                        Pair(25, dropValue - finalScore)
                    }
                    in 26..49 -> {
                        Pair(50 - finalScore, dropValue - finalScore)
                    }
                    50 -> {
                        Pair(25, dropValue - finalScore)
                    }
                    in 51..74 -> {
                        Pair(75 - finalScore, dropValue - finalScore)
                    }
                    75 -> {
                        Pair(25, dropValue - finalScore)
                    }
                    in 76..99 -> {
                        Pair(100 - finalScore, dropValue - finalScore)
                    }
                    100 -> {
                        Pair(25, dropValue - finalScore)
                    }
                    in 101..124 -> {
                        Pair(125 - finalScore, dropValue - finalScore)
                    }
                    125 -> {
                        Pair(25, dropValue - finalScore)
                    }
                    in 126..149 -> {
                        Pair(150 - finalScore, dropValue - finalScore)
                    }
                    150 -> {
                        Pair(25, dropValue - finalScore)
                    }
                    in 151..174 -> {
                        Pair(175 - finalScore, dropValue - finalScore)
                    }
                    175 -> {
                        Pair(25, dropValue - finalScore)
                    }
                    in 176..199 -> {
                        Pair(0, dropValue - finalScore)
                    }
                    else -> {
                        Pair(25, dropValue - finalScore)
                    }
                }
            }
            else -> {
                return when (finalScore) {
                    0 -> {
                        Pair(25, dropValue - finalScore)
                    }
                    in 1..24 -> {
                        Pair(25 - finalScore, dropValue - finalScore)
                    }
                    25 -> {
                        Pair(25, dropValue - finalScore)
                    }
                    in 26..49 -> {
                        Pair(50 - finalScore, dropValue - finalScore)
                    }
                    50 -> {
                        Pair(25, dropValue - finalScore)
                    }
                    in 51..74 -> {
                        Pair(75 - finalScore, dropValue - finalScore)
                    }
                    75 -> {
                        Pair(25, dropValue - finalScore)
                    }
                    in 76..99 -> {
                        Pair(100 - finalScore, dropValue - finalScore)
                    }
                    100 -> {
                        Pair(25, dropValue - finalScore)
                    }
                    in 101..124 -> {
                        Pair(125 - finalScore, dropValue - finalScore)
                    }
                    125 -> {
                        Pair(25, dropValue - finalScore)
                    }
                    in 126..149 -> {
                        Pair(0, dropValue - finalScore)
                    }
                    150 -> {
                        Pair(0, dropValue - finalScore)
                    }
                    else -> {
                        Pair(25, dropValue - finalScore)
                    }
                }
            }
        }
    }

    fun hideControlButtons(keepMemeChat: Boolean) {
        // Pending callbacks are cleared first, so a delayed task cannot show the buttons again
        // after they are hidden here.
        controlBtnVisibilityHandler.removeCallbacksAndMessages(null)
        view!!.findViewById<ConstraintLayout>(R.id.cl_buttons).visibility = View.GONE
        // INVISIBLE rather than GONE keeps the discard list's space in the layout.
        view!!.findViewById<RecyclerView>(R.id.rv_discard_card).visibility = View.INVISIBLE
        view!!.findViewById<LinearLayout>(R.id.ll_open_cards).visibility = View.GONE
        view!!.findViewById<LinearLayout>(R.id.ll_count).visibility = View.GONE

        view!!.findViewById<LinearLayout>(R.id.ll_jt_points).visibility = View.GONE
        view!!.findViewById<RelativeLayout>(R.id.jax_lb_icon_tournaments).visibility = View.GONE
        if (!keepMemeChat) {
            view!!.findViewById<ConstraintLayout>(R.id.meme_chat_cl).visibility =
                View.GONE
        }
    }

    fun hideGroupButtons() {
        view!!.findViewById<AppCompatImageView>(R.id.groupBtnLeft).visibility = View.GONE
        view!!.findViewById<AppCompatImageView>(R.id.groupBtnRight).visibility = View.GONE
    }

    override fun hidePopupsOnMyTurn() {
        super.hidePopupsOnMyTurn()
        // Any failure skips the remaining steps and is only printed. Put steps that must always
        // run before the ones that can throw.
        try {
            view!!.findViewById<LinearLayout>(R.id.openDeck).alpha = 1F
            view!!.findViewById<AppCompatImageView>(R.id.jokerDeckCard).alpha = 1F
            view!!.findViewById<FrameLayout>(R.id.showArea).alpha = 1F
            if (activity is MultiTableGameActivity) {
                (activity as MultiTableGameActivity).getGameLobbyFragment()?.dismiss()
            }
            getSettingsNewFragment().hideSettingsPopup()
            view!!.findViewById<ConstraintLayout>(R.id.chat_cl).visibility =
                View.GONE
            view!!.findViewById<ConstraintLayout>(R.id.blur_bg_transparent_meme_cl).visibility = View.GONE
            view!!.findViewById<ConstraintLayout>(R.id.player_open_discard_cl).visibility = View.GONE
            view!!.findViewById<ConstraintLayout>(R.id.blur_bg_cl).visibility =
                View.GONE
            view!!.findViewById<ConstraintLayout>(R.id.blur_bg_transparent_cl).visibility =
                View.GONE

            getGameChatFragment().setChatActive(false)
            // Only one drawer is closed per call. The start drawer is checked first.
            if (view!!.findViewById<DrawerLayout>(R.id.drawer_layout).isDrawerOpen(Gravity.START)) {
                view!!.findViewById<DrawerLayout>(R.id.drawer_layout).closeDrawer(Gravity.START)
            } else if (view!!.findViewById<DrawerLayout>(R.id.drawer_layout)
                    .isDrawerOpen(Gravity.END)
            ) {
                view!!.findViewById<DrawerLayout>(R.id.drawer_layout).closeDrawer(Gravity.END)
            }
            getThemesViewModel().getOpenThemeSwitcher().value = false
            getAutoDropPopup()?.dismiss()
            tournamentInfoFragment?.dismiss()
            getSpecialLBLeftSheetFragment()?.dismiss()

        } catch (e: Exception) {
            e.printTrace()
        }
    }

    fun hideTurnText() {
        view!!.findViewById<TextView>(R.id.showHereText).visibility =
            View.VISIBLE
        // INVISIBLE keeps the turn number's space, so showHereText does not shift when it returns.
        view!!.findViewById<TextView>(R.id.turnNumberText).visibility =
            View.INVISIBLE
    }

    override fun onBackPressed() {
        try {
            // When no drawer is open, this override does nothing.
            if (view!!.findViewById<DrawerLayout>(R.id.drawer_layout).isDrawerOpen(Gravity.START)) {
                view!!.findViewById<DrawerLayout>(R.id.drawer_layout).closeDrawer(Gravity.START)
            } else if (view!!.findViewById<DrawerLayout>(R.id.drawer_layout)
                    .isDrawerOpen(Gravity.END)
            ) {
                view!!.findViewById<DrawerLayout>(R.id.drawer_layout).closeDrawer(Gravity.END)
            }
        } catch (e: Exception) {
            e.printTrace()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        try {
            // Any failure reading joinId is swallowed, so the layout still inflates without a join
            // id being set.
            if (getIntent().has("joinId")) {
                getViewModel().setJoinId(com.github.salomonbrys.kotson.a_2.j(getIntent()["joinId"]))
            }
        } catch (e: Exception) {
        }
        // With a null root, the layout_* attributes on the layout's root element are not applied
        // against the container.
        return inflater.inflate(R.layout.activity_game_tournaments, null, false)
    }

    override fun onDestroyView() {
        // These handlers are lateinit, so this throws if a handler was never assigned. Callbacks
        // are removed before super so that no delayed task touches views that are being torn down.
        controlBtnVisibilityHandler.removeCallbacksAndMessages(null)
        turnTextHandler.removeCallbacksAndMessages(null)
        getHandler().removeCallbacksAndMessages(null)
        super.onDestroyView()
    }

    override fun onSpeedChanged(speed: Pair<GameViewModel.SpeedChangeType, String>) {
        log("timetaken", "speed: $speed")
        when(speed.first) {
            GameViewModel.SpeedChangeType.HIGH->{
               view!!.findViewById<AppCompatImageView>(R.id.signalIv).setImageResource(R.drawable.signal_4)
               view!!.findViewById<TextView>(R.id.tvNetworkSpeed).text = speed.second
               view!!.findViewById<TextView>(R.id.tvNetworkSpeed).setTextColor(Color.GREEN)
               view!!.findViewById<ConstraintLayout>(R.id.blur_bg_cl2).visibility = View.GONE
               view!!.findViewById<TextView>(R.id.tv_showMsg).visibility = View.GONE

               // Only HIGH and MEDIUM try to reconnect a dropped socket. LOW and NONETWORK update
               // the indicator only.
               if(!getSocketIO().getSocket().connected())
               {
                   reconnected()
               }

            }
            GameViewModel.SpeedChangeType.MEDIUM->{
                view!!.findViewById<AppCompatImageView>(R.id.signalIv).setImageResource(R.drawable.signal_2)
                view!!.findViewById<TextView>(R.id.tvNetworkSpeed).text = speed.second
                view!!.findViewById<TextView>(R.id.tvNetworkSpeed).setTextColor(Color.YELLOW)
                view!!.findViewById<ConstraintLayout>(R.id.blur_bg_cl2).visibility = View.GONE
                view!!.findViewById<TextView>(R.id.tv_showMsg).visibility = View.GONE

                if(!getSocketIO().getSocket().connected())
                {
                    reconnected()
                }
            }
            GameViewModel.SpeedChangeType.LOW->{
                view!!.findViewById<AppCompatImageView>(R.id.signalIv).setImageResource(R.drawable.signal_1)
                view!!.findViewById<TextView>(R.id.tvNetworkSpeed).text = speed.second
                view!!.findViewById<TextView>(R.id.tvNetworkSpeed).setTextColor(Color.RED)
                // The watermark is hidden here and in NONETWORK, and no branch here makes it
                // visible again.
                view!!.findViewById<AppCompatImageView>(R.id.watermark).visibility = View.GONE
                view!!.findViewById<ConstraintLayout>(R.id.blur_bg_cl2).visibility = View.GONE
                view!!.findViewById<TextView>(R.id.tv_showMsg).visibility = View.VISIBLE
                view!!.findViewById<TextView>(R.id.tv_showMsg).text = "Slow network detected. Game actions may delay"
            }
            GameViewModel.SpeedChangeType.NONETWORK->{
                view!!.findViewById<AppCompatImageView>(R.id.signalIv).setImageResource(R.drawable.signal_0)
                view!!.findViewById<TextView>(R.id.tvNetworkSpeed).text = speed.second
                view!!.findViewById<TextView>(R.id.tvNetworkSpeed).setTextColor(Color.RED)
                view!!.findViewById<AppCompatImageView>(R.id.watermark).visibility = View.GONE
                // blur_bg_cl2 is shown only when there is no network. Every other listed speed
                // hides it again.
                view!!.findViewById<ConstraintLayout>(R.id.blur_bg_cl2).visibility = View.VISIBLE
                view!!.findViewById<TextView>(R.id.tv_showMsg).visibility = View.VISIBLE
                view!!.findViewById<TextView>(R.id.tv_showMsg).text = "No network connection found. Please check your network settings."
            }
            else->{

            }
        }
    }

}

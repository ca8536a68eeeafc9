package com.quareren.rummy.ui.game.view

import android.annotation.SuppressLint
import android.os.CountDownTimer
import android.util.TypedValue
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import com.quareren.rummy.R
import com.quareren.rummy.extensions.dpToPx
import com.quareren.rummy.extensions.onOneClick
import com.quareren.rummy.extensions.retrievePermanentString
import com.quareren.rummy.extensions.timeDiffWithServer
import com.quareren.rummy.socket.Tournament
import com.quareren.rummy.ui.game.model.TournamentResponse
import com.quareren.rummy.ui.game.viewModel.TournamentsGameViewModel
import helpers.JsonArrayFactory
import timing.millisUntil

// Upcoming tournament timers, table setup once a tournament is joined, and the
// styling of the action buttons. Members used here but declared elsewhere in the class:
//   val gamePreferencesFragment: GamePreferencesFragment
//   private val tournamentInfo: Tournament
//   var configDetails: TournamentConfig
//   val leaderboardFragment: NewLeaderboardFragment
@SuppressLint("SetTextI18n")
class TournamentsGameFragment : GameFragment<TournamentsGameViewModel>() {

    private var dropValue = 0

    var tournamentInfoFragment: TournamentInfoFragment? = null

    /**
     * While this stays 0, "disabled" buttons become fully transparent rather than dimmed.
     */
    private var inActiveButtonAlpha = 0f

    private fun upcomingTournament(tournament: Tournament) {
        // Acts only when no tournament start has been recorded yet. Once tournamentStartLL holds a
        // value, this does nothing.
        if (globalSocketVM.tournamentStartLL.value == null) {
            // Compares against the server-corrected clock, so the countdown only starts while the
            // tournament is still in the future by server time.
            if (tournamentInfo.startTime > System.currentTimeMillis() - timeDiffWithServer) {
                requireView().findViewById<TextView>(R.id.gameStartsTimer).visibility = View.VISIBLE
                requireView().findViewById<TextView>(R.id.gameStartsTimer).setTextSize(TypedValue.COMPLEX_UNIT_DIP, 20f)
                // Cancels any earlier timers so that a repeated call does not leave two countdowns
                // writing to the same label. Failures while cancelling are ignored.
                try {
                    tableDetailsTimer?.cancel()
                    gameTriggerTimer?.cancel()
                } catch (e: Exception) {
                }

                tableDetailsTimer = object : CountDownTimer(
                    millisUntil(System.currentTimeMillis(), tournamentInfo.startTime),
                    1000
                ) {
                    override fun onFinish() {
                        requireView().findViewById<TextView>(R.id.gameStartsTimer).visibility = View.GONE
                        requireView().findViewById<AppCompatImageView>(R.id.watermark).visibility = View.VISIBLE
                    }

                    // Shows whole seconds remaining, so 45500 ms left displays 45. When
                    // SELECTED_LANGUAGE is "hi", a suffix is added after the seconds word.
                    override fun onTick(millisUntilFinished: Long) {
                        requireView().findViewById<TextView>(R.id.gameStartsTimer).text = getString(R.string.tournament_starts_in) + "\n(${millisUntilFinished / 1000} ${getString(R.string.secs) + (if (retrievePermanentString("SELECTED_LANGUAGE") == "hi") "में" else "")})"
                    }
                }.start()
                // Joins while the countdown runs. The table is set up later, when
                // userTournamanetTable receives the response.
                viewModel.joinTournament(::userTournamanetTable)
            } else {
                if (globalSocketVM.tournamentStartLL.value == null) {
                    viewModel.userTournamentTable(::userTournamanetTable)
                } else {
                    reconnected()
                }

                // The start time has already passed, so no countdown label should keep updating.
                tableDetailsTimer?.cancel()

            }
        }
    }

    /**
     * Joins the tournament's table when one is assigned and sets up the tournament id,
     * leaderboard, info sheet and drop buttons from the response.
     */
    fun userTournamanetTable(response: TournamentResponse) {
        // A table is joined only when the response carries tableDetails. The id is stored in the
        // intent before the join is sent.
        if (response.info.tableDetails != null) {
            JsonArrayFactory.putString(intent, "tableId", response.info.tableDetails._id)
            viewModel.joinTable(response.info.tableDetails._id)
            reconnected()
        }
        requireView().findViewById<LinearLayout>(R.id.tournamantIdTVLL).visibility = View.VISIBLE
        requireView().findViewById<TextView>(R.id.tournamantIdTV).text = response.info.tournamentDetails.tournamentUID
        // gameUid is read back from the label just set, so it equals tournamentUID.
        viewModel.gameUid = requireView().findViewById<TextView>(R.id.tournamantIdTV).text.toString()
        // A null groupId is stored as an empty string, and the check below relies on that.
        viewModel.groupId = response.info.tournamentDetails.groupId ?: ""
        // The leaderboard's groupId is overwritten only by a non-empty value; otherwise its
        // earlier value stays.
        if (response.info.tournamentDetails.groupId?.isNotEmpty() == true) {
            leaderboardFragment.groupId = response.info.tournamentDetails.groupId
        }
        // A tournament with a group hides the leaderboard icon. Its click handler is still
        // attached below.
        if (viewModel.groupId != "") {
            requireView().findViewById<RelativeLayout>(R.id.jax_lb_icon_tournaments).visibility = View.GONE
        }
        requireView().findViewById<AppCompatImageView>(R.id.tournamentInfoIV).visibility = View.VISIBLE
        // Every click creates a new info sheet and replaces the stored reference.
        requireView().findViewById<AppCompatImageView>(R.id.tournamentInfoIV).onOneClick {
            tournamentInfoFragment = TournamentInfoFragment()
            tournamentInfoFragment!!.show(childFragmentManager)
        }
        requireView().findViewById<RelativeLayout>(R.id.jax_lb_icon_tournaments).onOneClick {
            TournamentLeaderboardFragment().show(childFragmentManager)
        }
        // Config is applied only when format is present and non-empty. Otherwise configDetails,
        // the drop labels and the preferences keep their previous values.
        if (!response.info.configDetails.format.isNullOrEmpty()) {
            configDetails = response.info.configDetails
            leaderboardFragment.updateConfigDetailOfGameInfo()
            previewView?.findViewById<TextView>(R.id.gamePoints)
                ?.apply {
                    // For example, format "ko" gives "KO " followed by the tournament string. Any
                    // format other than points, pools or ko falls back to the deals label.
                    text = StringBuilder().append(
                        (
                                when (configDetails.format) {
                                    "points" -> getString(R.string.pts)
                                    "pools" -> getString(R.string.pool)
                                    "ko" -> "KO"
                                    else -> {
                                        getString(R.string.deals_txt)
                                    }
                                }
                                )
                    )
                        .append(" ")
                        .append(getString(R.string.tournament))
                        .toString()
                }
            viewModel.configDetails = configDetails
            viewModel.joinId = configDetails.joinId
            // Every drop label uses firstDropValue. A value of 20 shows the drop text followed by
            // " 20", and both branches below produce the same labels.
            dropValue = configDetails.firstDropValue
            requireView().findViewById<TextView>(R.id.drop).text = "${getString(R.string.drop)} $dropValue"
            if (configDetails.format == "ko") {
                requireView().findViewById<TextView>(R.id.dropBtnNew).text = "${getString(R.string.drop)} $dropValue"
                requireView().findViewById<TextView>(R.id.drop).text = "${getString(R.string.drop)} $dropValue"
                requireView().findViewById<TextView>(R.id.autoDropBtnNew).text = "${getString(R.string.auto_drop2)} $dropValue"
            } else {
                requireView().findViewById<TextView>(R.id.dropBtnNew).text = "${getString(R.string.drop)} $dropValue"
                requireView().findViewById<TextView>(R.id.drop).text = "${getString(R.string.drop)} $dropValue"
                requireView().findViewById<TextView>(R.id.autoDropBtnNew).text = "${getString(R.string.auto_drop2)} ${configDetails.firstDropValue}"
            }
            requireView().findViewById<TextView>(R.id.autoDrop).text = getString(R.string.auto_drop)
            gamePreferencesFragment.apply {
                type = "tournaments"
                joinId = configDetails.joinId
                planId = configDetails.planId
                // prize is the string form of pointsValue multiplied by 80.
                prize = "${(configDetails.pointsValue * 80)}"
                // Leaves the table first and finishes the activity only in the callback. Finishing
                // is skipped if the fragment is no longer attached to an activity.
                onExitClicked = {
                    viewModel.leaveTable { this@TournamentsGameFragment.activity?.finish() }
                }
            }
        }
    }

    fun animateOwnAnte() {
        ImageView(context).apply {
            layoutParams = RelativeLayout.LayoutParams(
                22.dpToPx(),
                22.dpToPx(),
            )
            // A very high elevation draws the coin above sibling views.
            translationZ = 99999f
            setImageDrawable(ContextCompat.getDrawable(requireContext(), R.drawable.ic_coins_icon_tourney_16dp))
            x = requireView().findViewById<FrameLayout>(R.id.me_framelayout).x
            y = requireView().findViewById<FrameLayout>(R.id.me_framelayout).y
        }.apply {
            visibility = View.GONE
        }
    }

    fun disableAutoDropBtnNew() {
        requireView().findViewById<TextView>(R.id.autoDropBtnNew)
            .background = ResourcesCompat.getDrawable(
            resources,
            R.drawable.drop_btn_disabled,
            requireContext().theme
        )
        requireView().findViewById<TextView>(R.id.autoDropBtnNew).alpha =
            inActiveButtonAlpha
    }

    fun disableDiscardBtnNew(hideControls: Boolean) {
        // The branch is chosen by the current showTv label. The confirm-show label only re-enables
        // discard. The submit label shows sort and hides drop and discard. Any other label
        // restyles discard and sets all controls by hideControls.
        if (requireView().findViewById<TextView>(R.id.showTv).text
            == getString(R.string.confirm) + "\n" + getString(R.string.show)
        ) {
            with(requireView().findViewById<TextView>(R.id.discardBtnNew)) {
                isEnabled = true
            }
        } else if (requireView().findViewById<TextView>(R.id.showTv).text
            == getString(R.string.submit)
        ) {
            requireView().findViewById<TextView>(R.id.sortBtnNew).visibility =
                View.VISIBLE
            requireView().findViewById<ConstraintLayout>(R.id.cl_drop).visibility =
                View.INVISIBLE
            requireView().findViewById<TextView>(R.id.discardBtnNew).visibility =
                View.INVISIBLE
        } else {
            requireView().findViewById<TextView>(R.id.discardBtnNew).text =
                getString(R.string.discard)
            requireView().findViewById<TextView>(R.id.discardBtnNew)
                .background = ResourcesCompat.getDrawable(
                resources,
                R.drawable.ic_green_btn,
                requireContext().theme
            )
            requireView().findViewById<TextView>(R.id.discardBtnNew).alpha = inActiveButtonAlpha
            if (!hideControls) {
                requireView().findViewById<TextView>(R.id.sortBtnNew).visibility =
                    View.VISIBLE
                requireView().findViewById<ConstraintLayout>(R.id.cl_drop).visibility =
                    View.VISIBLE
                requireView().findViewById<TextView>(R.id.showBtnNew).visibility =
                    View.VISIBLE
                requireView().findViewById<TextView>(R.id.discardBtnNew).visibility =
                    View.VISIBLE
            } else {
                // INVISIBLE keeps each control's layout space, so the other views do not shift.
                requireView().findViewById<TextView>(R.id.sortBtnNew).visibility =
                    View.INVISIBLE
                requireView().findViewById<ConstraintLayout>(R.id.cl_drop).visibility =
                    View.INVISIBLE
                requireView().findViewById<TextView>(R.id.showBtnNew).visibility =
                    View.INVISIBLE
                requireView().findViewById<TextView>(R.id.discardBtnNew).visibility =
                    View.INVISIBLE
            }
        }
    }

    fun disableDropBtnNew() {
        requireView().findViewById<TextView>(R.id.dropBtnNew)
            .background = ResourcesCompat.getDrawable(
            resources,
            R.drawable.drop_btn_disabled,
            requireContext().theme
        )
        requireView().findViewById<TextView>(R.id.dropBtnNew).alpha =
            inActiveButtonAlpha
    }

    /**
     * Turns off open-deck picking and disables show and discard, resetting their labels to the
     * defaults.
     */
    fun disablePickOpenClosedCardButtons() {
        openDeckClickIsEnabled = false
        requireView().findViewById<TextView>(R.id.showBtnNew)
            .background = ResourcesCompat.getDrawable(
            resources,
            R.drawable.show_btn_disabled,
            requireContext().theme
        )
        requireView().findViewById<TextView>(R.id.showBtnNew).alpha =
            inActiveButtonAlpha
        requireView().findViewById<TextView>(R.id.showBtnNew).text =
            getString(R.string.show)
        requireView().findViewById<TextView>(R.id.showBtnNew).isEnabled =
            false

        requireView().findViewById<TextView>(R.id.discardBtnNew)
            .background = ResourcesCompat.getDrawable(
            resources,
            R.drawable.discard_btn_disabled,
            requireContext().theme
        )
        requireView().findViewById<TextView>(R.id.discardBtnNew).alpha =
            inActiveButtonAlpha
        requireView().findViewById<TextView>(R.id.discardBtnNew).text =
            getString(R.string.discard)
        requireView().findViewById<TextView>(R.id.discardBtnNew).isEnabled =
            false

    }

}

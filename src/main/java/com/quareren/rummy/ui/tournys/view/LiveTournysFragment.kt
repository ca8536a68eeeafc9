/*
 * Lists the user's live tournaments and routes taps on them. Each time the fragment resumes it
 * fetches live tournament info. When opened from the upcoming page it shows only joined entries
 * that are in a rejoin stage; otherwise it shows everything. The result goes to the adapter, and
 * an empty or failed result hides the list. The adapter's three callbacks open a game table or a
 * details screen, show the winners popup, or run the rejoin flow. That flow checks login, play
 * permission and balance before a rejoin is confirmed through the view model.
 */
package com.quareren.rummy.ui.tournys.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.reflect.TypeToken
import com.quareren.rummy.R
import com.quareren.rummy.base.BaseActivity
import com.quareren.rummy.base.BaseFragment
import com.quareren.rummy.base.currentActivity
import com.quareren.rummy.extensions.store
import com.quareren.rummy.extensions.checkUserAllowToPlay
import com.quareren.rummy.extensions.execute
import com.quareren.rummy.extensions.gson
import com.quareren.rummy.extensions.isLoggedIn
import com.quareren.rummy.extensions.launchActivity
import com.quareren.rummy.extensions.log
import com.quareren.rummy.extensions.margins
import com.quareren.rummy.extensions.onOneClick
import com.quareren.rummy.extensions.showToast
import com.quareren.rummy.extensions.toJson
import com.quareren.rummy.extensions.toJsonTree
import com.quareren.rummy.retrofit.ApiInterfaceTournaments
import com.quareren.rummy.socket.Tournament
import com.quareren.rummy.ui.game.view.MultiTableGameActivity
import com.quareren.rummy.ui.tournys.adapters.LiveTournysAdapter
import com.quareren.rummy.ui.tournys.models.ActiveTournamentsInfo
import com.quareren.rummy.ui.tournys.popups.ShowTournamentsWinnersListPopup
import com.quareren.rummy.ui.tournys.popups.showTournamentsConfirmation
import com.quareren.rummy.ui.tournys.viewModel.TournysViewModel
import com.quareren.rummy.ui.wallet.view.InsufficientBalanceActivity
import com.quareren.rummy.ui_new.AuthenticationActivity
import com.github.salomonbrys.kotson.jsonObject
import com.google.gson.JsonPrimitive
import org.kodein.di.generic.instance
import java.io.Serializable

class LiveTournysFragment : BaseFragment() {
    val viewModel: TournysViewModel by store()

    private val apiServiceTorunys: ApiInterfaceTournaments by instance()

    /**
     * When true, the list is filtered to rejoin candidates and the error panel stays hidden even
     * when nothing comes back.
     */
    var fromUpcomingTourneyPage = false

    /**
     * Lazy because requireContext needs an attached fragment; the first access is in
     * onViewCreated, before onResume submits any data to it.
     */
    private val tournysAdapter: LiveTournysAdapter by lazy {
        LiveTournysAdapter(
            requireContext(),
            { tourney ->
                when {
                    // The two when blocks run one after the other. A joined tourney with no table
                    // refreshes active games here, then also reaches the groupId or else branch
                    // below and opens a details screen.
                    tourney.userJoined && tourney.tableId == null -> {
                        lobbyViewModel.getActiveGamesNew { }
                    }
                }
                when {
                    tourney.userJoined && tourney.tableId != null -> {
                        // Registers the table with the lobby as a tourney game so the multi-table
                        // screen opened next can show it.
                        lobbyViewModel.addGame(
                            jsonObject(
                                "type" to "tourney",
                                "tableId" to tourney.tableId,
                                "tournamentInfo" to Tournament(
                                    startTime = ((tourney.startTime)),
                                    tournamentName = tourney.tournamentName ?: "",
                                    tournamentId = tourney._id
                                ).toJsonTree(),
                            )
                        )
                        activity?.launchActivity<MultiTableGameActivity>()
                    }

                    // A null level count is treated as 1. For example, groupId "g" with levels 3
                    // opens the multi-level screen, while levels null or 1 falls through to the
                    // single-tourney details.
                    !tourney.groupId.isNullOrEmpty() && (tourney.levels ?: 1L) != 1L -> {
                        launchActivity<MultiLevelTourneyDetailsActivity> {
                            putExtra("TOURNYS_PLAN_DETAILS", tourney as Serializable)
                            putExtra("FROM_COMPLETED", false)
                        }
                    }

                    else -> {
                        launchActivity<LiveTournyDetailsActivity> {
                            putExtra("TOURNYS_PLAN_DETAILS", tourney as Serializable)
                            putExtra("FROM_COMPLETED", false)
                        }
                    }
                }
            },
            {
                // The winners callback hands the tapped item to the popup builder.
                onWinnersClicked(it)
            },
            { tourney ->
                if (!isLoggedIn()) {
                    launchActivity<AuthenticationActivity>()
                } else {
                    requireActivity().checkUserAllowToPlay {
                        checkBalanceForRejoin(tourney)
                    }
                }
            })
    }

    /**
     * Requires nextTourney and its planId and _id to be non-null; the !! operators throw
     * otherwise. The result is observed on viewLifecycleOwner, so updates stop when the view is
     * destroyed.
     */
    private fun checkBalanceForRejoin(tourney: ActiveTournamentsInfo) {
        val nextTourney = tourney.nextTourney!!
        viewModel.checkBalanceAndJoin(nextTourney.planId!!, nextTourney._id!!).observe(viewLifecycleOwner) {
            val checkUserAvailableBalanceResponse = it

            log("checkUserAvailableBalanceResponse", (checkUserAvailableBalanceResponse.toJson()).toString())

            // Equal amounts count as enough. For example, a balance of 100 against an entry fee of
            // 100 shows the confirmation.
            if (checkUserAvailableBalanceResponse.info.availableBalance >= checkUserAvailableBalanceResponse.info.totalEntryFee) {
                // sufficient balance
                requireContext().showTournamentsConfirmation(
                    checkUserAvailableBalanceResponse.info,
                    (gson.fromJson(
                        tourney.toJson(),
                        object : TypeToken<ActiveTournamentsInfo>() {}.type
                    ) as ActiveTournamentsInfo).apply {
                        // The JSON round trip makes a separate object, so setting the next
                        // tourney's id on it leaves the adapter's item unchanged. The confirmation
                        // then acts on the next tourney.
                        _id = nextTourney._id!!
                    }, { planId, tourneyId ->
                        viewModel.reJoinTournament(planId, tourneyId)
                    }
                )
            } else {
                // insufficient balance
                if (currentActivity is MultiTableGameActivity) {
                    // Inside a game table only a toast is shown instead of opening the balance
                    // dialog.
                    showToast(getString(R.string.insufficient_balance))
                } else if (currentActivity is MultiTableGameActivity) {
                    showToast(getString(R.string.insufficient_balance_tourney))
                } else {
                    // The shortfall is the absolute difference, with the fee truncated to Int. For
                    // example, a balance of 40 and a fee of 100 give 60.
                    val insufficientBalanceDialog = InsufficientBalanceActivity.newInstance(
                        checkUserAvailableBalanceResponse.info.availableBalance,
                        checkUserAvailableBalanceResponse.info.totalEntryFee,
                        Math.abs(checkUserAvailableBalanceResponse.info.availableBalance - checkUserAvailableBalanceResponse.info.totalEntryFee.toInt()),
                        false,
                        ""
                    )
                    // The dialog is shown only while the fragment still has an activity.
                    activity?.let { insufficientBalanceDialog.show(it.supportFragmentManager, "") }
                }
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Reuses the upcoming-tournaments layout; onViewCreated hides its date header.
        return inflater.inflate(R.layout.fragment_upcoming_tournys, container, false)
    }

    override fun onResume() {
        super.onResume()

        // Fetching in onResume refreshes the list every time the user comes back to this screen.
        apiServiceTorunys.getLiveTournamentsInfo().execute(activity as BaseActivity, true) {
            when {
                it.success && !it.info.isNullOrEmpty() -> {
                    requireView().findViewById<RecyclerView>(R.id.rv_tournys).visibility = View.VISIBLE
                    requireView().findViewById<LinearLayout>(R.id.ll_tournysError).visibility = View.GONE
                    if (fromUpcomingTourneyPage)
                        tournysAdapter.submitList(
                            (it.info.filter {
                                // Keeps joined entries that have a nextTourney. ELIMINATED entries
                                // stay only when groupRejoinEligible is true and the next
                                // tourney's joinedUsers differs from its rejoinsCount: 5 and 3 is
                                // kept, 5 and 5 is dropped. ACTIVE, REJOINED and PROMOTED entries
                                // pass, and any other status is dropped.
                                it.userJoined && it.nextTourney != null && ((it.userStatus != "ELIMINATED") || (it.groupRejoinEligible != false))
                                        && (
                                        ((it.userStatus == "ELIMINATED" && it.groupRejoinEligible == true) && (it.nextTourney!!.joinedUsers != it.nextTourney!!.rejoinsCount))
                                                || ((it.userStatus == "ACTIVE" && it.nextTourney!!.canRejoin == true) || it.userStatus == "REJOINED" || it.userStatus == "PROMOTED")
                                                || (it.userStatus == "ACTIVE")
                                        )
                            })
                        ) else
                        tournysAdapter.submitList(it.info)
                    // subscribe for notifications socket connection if tournament is in rejoin stage
                    if (it.info.any { it.userStatus == "PROMOTED" || it.userStatus == "REJOINED" }) {
                        // The check runs on the full response rather than the filtered list.
                        globalSocketVM.subscribeNotifications()
                    }

                    // scroll the list back to its first item
                    requireView().findViewById<RecyclerView>(R.id.rv_tournys).scrollToPosition(0)
                }

                else -> {
                    // This branch covers both a failed call and an empty or null list.
                    requireView().findViewById<RecyclerView>(R.id.rv_tournys).visibility = View.GONE
                    if (fromUpcomingTourneyPage) {
                        requireView().findViewById<LinearLayout>(R.id.ll_tournysError).visibility = View.GONE
                    } else {
                        requireView().findViewById<LinearLayout>(R.id.ll_tournysError).visibility = View.VISIBLE
                    }
                }
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        requireView().findViewById<RecyclerView>(R.id.rv_tournys).adapter = tournysAdapter

        // The date header in the shared layout has no use for live tournaments.
        requireView().findViewById<ConstraintLayout>(R.id.date_cl).visibility = View.GONE
        requireView().findViewById<RecyclerView>(R.id.rv_tournys).margins(top = 6)

        // Assumes the parent is a TournysFragment; the cast throws under any other parent.
        requireView().findViewById<TextView>(R.id.tv_redirectToUpcoming).onOneClick {
            (parentFragment as TournysFragment).redirectToUpcoming()
        }
    }

    private fun onWinnersClicked(tourney: ActiveTournamentsInfo) {
        // Passes the tourney along with its plan details and joined users to the winners popup.
        ShowTournamentsWinnersListPopup(
            activity as BaseActivity,
            tourney,
            tourney.planDetails,
            tourney.joinedUsers
        )
    }
}

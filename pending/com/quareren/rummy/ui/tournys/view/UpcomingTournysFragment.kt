/*
 * Lists upcoming tournaments and runs the flows to register for them or leave them. Each resume
 * asks the view model for active tournaments, and the observer set up in onViewCreated passes a
 * successful result to the adapter. The adapter's callbacks open the details screen, start a join,
 * show winners or start unregistering. A join first checks for a blocked user and a banned state,
 * then checks ticket or wallet balance before a confirmation popup calls the view model. The join
 * results come back through observers that refresh the list and tickets and add a local reminder
 * for the tournament kept in `info`.
 */
package com.quareren.rummy.ui.tournys.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.viewmodel.CreationExtras
import androidx.recyclerview.widget.RecyclerView
import com.quareren.rummy.R
import com.quareren.rummy.base.BaseActivity
import com.quareren.rummy.base.BaseFragment
import com.quareren.rummy.extensions.store
import com.quareren.rummy.db.TourneyInfoDao
import com.quareren.rummy.db.addTourneyRemainder
import com.quareren.rummy.db.deleteTourneyRemainder
import com.quareren.rummy.extensions.gameAlert
import com.quareren.rummy.extensions.launchActivity
import com.quareren.rummy.extensions.log
import com.quareren.rummy.extensions.retrieveBoolean
import com.quareren.rummy.extensions.retrievePermanentBoolean
import com.quareren.rummy.extensions.showBannedStatesBottomSheet
import com.quareren.rummy.extensions.showSnack
import com.quareren.rummy.extensions.showToast
import com.quareren.rummy.extensions.suspendedPopup
import com.quareren.rummy.extensions.toJson
import com.quareren.rummy.ui.support.view.OldSupportActivity
import com.quareren.rummy.ui.tournys.adapters.UpcomingTournysAdapter
import com.quareren.rummy.ui.tournys.models.ActiveTournaments
import com.quareren.rummy.ui.tournys.models.ActiveTournamentsInfo
import com.quareren.rummy.ui.tournys.models.JaxRoundInfo
import com.quareren.rummy.ui.tournys.models.JoinTournamentResponse
import com.quareren.rummy.ui.tournys.models.UnRegisterTournamentResponse
import com.quareren.rummy.ui.tournys.popups.ShowTournamentsWinnersListPopup
import com.quareren.rummy.ui.tournys.popups.showTournamentsConfirmation
import com.quareren.rummy.ui.tournys.popups.showTournamentsTicketTimeOut
import com.quareren.rummy.ui.tournys.popups.showUnRegisterPopup
import com.quareren.rummy.ui.tournys.viewModel.TicketsViewModel
import com.quareren.rummy.ui.tournys.viewModel.TournysViewModel
import com.quareren.rummy.ui.wallet.view.InsufficientBalanceActivity
import com.quareren.rummy.ui.wallet.viewModel.WalletViewModel
import java.io.Serializable
import java.util.Date

class UpcomingTournysFragment : BaseFragment() {


    /**
     * The tournament last passed to onJoinLogicInit; both join-result observers read it to add the
     * reminder, so it must be set before the join request is made.
     */
    var info: ActiveTournamentsInfo? = null

    val viewModel: TournysViewModel by store()
    val ticketsViewModel: TicketsViewModel by store()
    val walletViewModel: WalletViewModel by store()

    /**
     * Lazy because creating the adapter calls requireContext(); it is first touched in
     * onViewCreated, once the fragment is attached.
     */
    val tournysAdapter: UpcomingTournysAdapter by lazy {
        createTournysAdapter()
    }

    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View = inflater.inflate(R.layout.fragment_upcoming_tournys, container, false)

    override fun onResume() {
        super.onResume()
        // Refreshes on every resume, so the list also updates after returning from the details or
        // wallet screens.
        viewModel.getActiveTournaments()
    }

    /**
     * Hands view model factories empty creation extras instead of the fragment's defaults, such as
     * its arguments.
     */
    override fun getDefaultViewModelCreationExtras(): CreationExtras = CreationExtras.Empty

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        view.findViewById<RecyclerView>(R.id.rv_tournys).adapter = tournysAdapter
        viewModel.activeTournaments.observe(viewLifecycleOwner, ::onActiveTournamentsLoaded)
        // Dumps every stored tourney reminder to the log each time the view is created.
        log("notify_tourney", TourneyInfoDao().allTourney.toString())

        viewModel.joinTournament.observe(viewLifecycleOwner, ::onJoinTournamentResult)
        viewModel.joinTournamentByTicket.observe(viewLifecycleOwner, ::onJoinByTicketResult)
    }

    private fun onActiveTournamentsLoaded(tournaments: ActiveTournaments) {
        log("activeTournaments", tournaments.toJson().toString())
        // A failed response or a null info list leaves the adapter showing whatever it had before.
        if (tournaments.success) {
            if (tournaments.info != null) tournysAdapter.submitList(tournaments.info)
        }
    }

    private fun createTournysAdapter(): UpcomingTournysAdapter {
        return UpcomingTournysAdapter(
                walletViewModel, requireContext(), ::launchTournyDetails,
                ::onJoinLogicInit, ::onWinnersClicked, ::onUnRegisterClicked
        )
    }

    private fun onUnRegisterClicked(info: ActiveTournamentsInfo) {
        showUnRegisterPopup(requireContext(), info) { planId, tournamentId ->
            viewModel.leaveTournament(planId, tournamentId, info).observe(viewLifecycleOwner) {
                onUnregisterResult(info, it)
            }
        }
    }


    private fun onWinnersClicked(info: ActiveTournamentsInfo) {
        ShowTournamentsWinnersListPopup(
                activity as BaseActivity,
                info, info.planDetails, info.joinedUsers
        )
    }

    /**
     * On success the list and the ticket count are refreshed, because leaving may return a pass,
     * and the local reminder keyed by `info._id` is removed.
     */
    private fun onUnregisterResult(info: ActiveTournamentsInfo, response: UnRegisterTournamentResponse) {
        log("leaveTournament", response.toJson().toString())
        if (response.success) {
            showToast(getString(R.string.tourney_unregister_success))
            viewModel.getActiveTournaments()
            walletViewModel.getTickets()
            deleteTourneyRemainder(requireContext(), info._id)
        } else showSnack(response.description)
    }

    private fun launchTournyDetails(info: ActiveTournamentsInfo) {
        launchActivity<TournysDetailsActivity> {
            putExtra(
                    "TOURNYS_PLAN_DETAILS",
                    info as Serializable
            )
            // Tokens take precedence over passes when both can be applied
            if (info.planDetails.canApplyTokens) {
                // A null round counts as 0 tokens. For example, 5 tokens with entryTokens 3 set
                // IS_TOKEN_APPLICABLE, and the return ends the intent setup, so the pass check
                // never runs.
                val roundInfo: JaxRoundInfo? = jaxViewModel.jaxRoundLL.value
                if ((roundInfo?.tokens ?: 0) >= info.planDetails.entryTokens) {
                    putExtra("IS_TOKEN_APPLICABLE", true)
                    return@launchActivity
                }
            }
            if (info.planDetails.canApplyPass) {
                // A ticket count that has not loaded is taken as 0, so only a plan needing 0
                // passes is then marked ticket-applicable.
                val roundInfo: Int = walletViewModel.ticketCount.value ?: 0
                roundInfo.let {
                    if (it >= info.planDetails.passesApplicable!!)
                        putExtra("IS_TICKET_APPLICABLE", true)
                }
            }
        }
    }

    private fun onJoinLogicInit(info: ActiveTournamentsInfo, useTickets: Boolean) {
        // Blocked users only get the suspension popup
        if (retrieveBoolean("isUserBlocked")) {
            activity?.let {
                suspendedPopup(it) {
                    launchActivity<OldSupportActivity> {}
                }
            }
            return
        }

        // Staff accounts skip the banned-state check.
        if (!profileViewModel.isStaff && retrievePermanentBoolean("BANNED_STATE", false)) {
            context?.showBannedStatesBottomSheet()
            return
        }
        this.info = info
        if (useTickets) {
            // Whole minutes until the start, truncated by integer division. With the start 90
            // minutes away and contestOpenTime 60, 90 > 60 shows the timeout popup. A start 30
            // minutes away, or one already past (a negative value), goes to the ticket check.
            val contestOpenTime = ((Date(info.startTime).time - Date().time) / 1000 / 60).toInt()
            log("contestOpenTime_mins", contestOpenTime.toString())
            if (contestOpenTime <= info.contestOpenTime) {
                checkTicketBalance(info)
            } else {
                // The timeout popup's callback falls back to the wallet-balance path instead of
                // tickets.
                showTournamentsTicketTimeOut(requireContext(), info) { checkBalance(it) }
            }
        } else
            checkBalance(info)
    }

    // Joins with tickets once the user confirms and has enough of them
    private fun checkTicketBalance(info: ActiveTournamentsInfo) {
        ticketsViewModel.checkUserAvailableTickets(info.planId, info._id)
                .observe(viewLifecycleOwner) {
                    log("checkUserAvailableTickets", it.toJson().toString())
                    // Tickets are enough only when the available balance reaches the total entry
                    // fee; equal values pass.
                    if (it.info.availableBalance >= it.info.totalEntryFee) {
                        requireContext().showTournamentsConfirmation(
                                it.info, info, { planId, tournyId ->
                            viewModel.joinTournamentByTickets(planId, tournyId, null, info)
                        }, true
                        )
                    } else {
                        showSnack(getString(R.string.insufficient_tickets_err_msg))
                    }
                }
    }

    // Joins with wallet balance once the user confirms, otherwise offers to add money
    private fun checkBalance(info: ActiveTournamentsInfo) {
        viewModel.checkBalanceAndJoin(info.planId, info._id)
                .observe(viewLifecycleOwner) {
                    log("checkUserAvailableBalanceResponse", it.toJson().toString())
                    // With a balance of 100 and a fee of 100 the confirmation opens, and
                    // confirming calls viewModel.joinTournament, whose result reaches
                    // onJoinTournamentResult.
                    if (it.info.availableBalance >= it.info.totalEntryFee) {
                        requireContext().showTournamentsConfirmation(
                                it.info, info, { planId, tournyId ->
                            viewModel.joinTournament(planId, tournyId, info)
                        }
                        )
                    } else {
                        // The fee is truncated to Int before the shortfall is taken. For example,
                        // a balance of 40 and a fee of 100 give 60.
                        val myWallet = InsufficientBalanceActivity.newInstance(
                                it.info.availableBalance,
                                it.info.totalEntryFee,
                                Math.abs(it.info.availableBalance - it.info.totalEntryFee.toInt()), false, ""
                        )
                        // Shown only while the fragment still has an activity; an empty tag is
                        // used.
                        activity?.let { currentActivity -> myWallet.show(currentActivity.supportFragmentManager, "") }
                    }
                }
    }

    private fun onJoinTournamentResult(response: JoinTournamentResponse) {
        // Observers bound to viewLifecycleOwner already receive values from STARTED, so this drops
        // results delivered while the view is only started, such as the latest value LiveData
        // replays to a newly active observer.
        if (viewLifecycleOwner.lifecycle.currentState == Lifecycle.State.RESUMED) {
            log("joinTournament", response.toJson().toString())
            if (response.success) {
                // On success it resubscribes to socket notifications, reloads the list and adds a
                // reminder for the stored `info`; a null `info` skips the reminder.
                globalSocketVM.subscribeNotifications()
                viewModel.getActiveTournaments()
                showToast(getString(R.string.tourney_register_success))
                info?.let { addTourneyRemainder(requireContext(), it, true) }
            } else
                activity?.gameAlert(
                        getString(R.string.oops),
                        response.description,
                        getString(R.string.ok),
                        ""
                ) { cancelled, dialog ->
                    dialog.dismiss()
                }
        }
    }


    /**
     * Handles ticket-based joins the same way as onJoinTournamentResult, including the RESUMED
     * guard.
     */
    private fun onJoinByTicketResult(response: JoinTournamentResponse) {
        if (viewLifecycleOwner.lifecycle.currentState == Lifecycle.State.RESUMED) {
            log("joinTournamentByTicket", response.toJson().toString())
            if (response.success) {
                globalSocketVM.subscribeNotifications()
                viewModel.getActiveTournaments()
                // A ticket join also reloads the ticket count, because passes were spent.
                walletViewModel.getTickets()
                showToast(getString(R.string.tourney_register_success))
                info?.let { addTourneyRemainder(requireContext(), it, true) }
            } else
                activity?.gameAlert(
                        getString(R.string.oops),
                        response.description,
                        getString(R.string.ok),
                        ""
                ) { cancelled, dialog ->
                    dialog.dismiss()
                }
        }
    }
}

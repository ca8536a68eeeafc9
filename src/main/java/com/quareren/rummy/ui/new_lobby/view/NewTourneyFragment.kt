/*
 * Shows upcoming tournaments either as a compact horizontal lobby carousel or as a full vertical
 * list with type filters, and runs joining, unregistering and reminders from that list.
 * onViewCreated sets up the adapter and LiveData observers. Each activeTournaments value goes
 * through onActiveTournamentsLoaded, which applies the tourneyFilter list written by notifyFilter,
 * drops tournaments already started and hands the rest to NewTourneyAdapter. Adapter clicks lead
 * to checkBalance or the unregister popup, and join results return through
 * onJoinTournamentResponse and onTicketJoinResponse, which reload the list and wallet. fromLobby
 * and showFilter should be set before the view is created, because onViewCreated and the lazily
 * built adapter read them there.
 */
package com.quareren.rummy.ui.new_lobby.view

import android.app.AlarmManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.lifecycle.Lifecycle
import androidx.recyclerview.widget.PagerSnapHelper
import androidx.recyclerview.widget.RecyclerView

import com.quareren.rummy.R
import com.quareren.rummy.TourneyRemainderPushNotificationReceiver
import com.quareren.rummy.base.BaseFragment
import com.quareren.rummy.base.currentActivity
import com.quareren.rummy.db.addTourneyRemainder
import com.quareren.rummy.extensions.customGameFirebaseEvent
import com.quareren.rummy.extensions.dayMtsFormat
import com.quareren.rummy.extensions.gameAlert
import com.quareren.rummy.extensions.isLoggedIn
import com.quareren.rummy.extensions.log
import com.quareren.rummy.extensions.notify
import com.quareren.rummy.extensions.padding
import com.quareren.rummy.extensions.dpToPx
import com.quareren.rummy.calendar_event.pendongIntent_FLAG_UPDATE_CURRENT
import com.quareren.rummy.extensions.replaceChildFragment
import com.quareren.rummy.extensions.showSnack
import com.quareren.rummy.extensions.showToast
import com.quareren.rummy.extensions.store
import com.quareren.rummy.extensions.timeDiffWithServer
import com.quareren.rummy.extensions.toJson
import com.quareren.rummy.ui.game.view.MultiTableGameActivity
import com.quareren.rummy.ui.lobby.viewmodel.HomeViewModel
import com.quareren.rummy.ui.new_lobby.adapters.ListStringUtils
import com.quareren.rummy.ui.new_lobby.adapters.NewTourneyAdapter
import com.quareren.rummy.ui.tournys.models.ActiveTournaments
import com.quareren.rummy.ui.tournys.models.ActiveTournamentsInfo
import com.quareren.rummy.ui.tournys.models.JoinTournamentResponse
import com.quareren.rummy.ui.tournys.popups.showTournamentsConfirmation
import com.quareren.rummy.ui.tournys.popups.showUnRegisterPopup
import com.quareren.rummy.ui.tournys.view.LiveTournysFragment
import com.quareren.rummy.ui.tournys.viewModel.TicketsViewModel
import com.quareren.rummy.ui.tournys.viewModel.TournysViewModel
import com.quareren.rummy.ui.wallet.view.InsufficientBalanceActivity
import com.quareren.rummy.ui.wallet.viewModel.WalletViewModel
import com.quareren.rummy.utils.CirclePagerIndicatorDecoration
import com.quareren.rummy.utils.LinearLayoutManagerWrapper

import kotlinx.android.synthetic.main.fragment_new_tourney.*
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

import java.util.Locale

import kotlin.math.abs

class NewTourneyFragment : BaseFragment() {
    val viewModel by store<TournysViewModel>()
    val ticketsViewModel by store<TicketsViewModel>()
    val walletViewModel by store<WalletViewModel>()
    private val homeViewModel by store<HomeViewModel>()
    /**
     * Created on first use; it is only embedded in liveTournysFrag when showFilter is true.
     */
    private val liveTournysFragment by lazy {
        LiveTournysFragment()
    }
    /**
     * Built on first access in onViewCreated, so the Boolean fromLobby is copied into the adapter
     * at that moment and later changes to the field do not reach it. onTournryStarted reloads the
     * tournament list when the adapter reports that a tournament has started.
     */
    private val newTourneyAdapter by lazy {
        NewTourneyAdapter(fromLobby, walletViewModel, requireContext(),
            onItemClicked = { info -> checkBalance(info) },
            onPrizeClicked = { info, _, _ -> onWinnersClicked(info) },
            onWinnersClicked = WinnersClickAction(this),
            onUnRegisterClicked = UnRegisterClickAction(this),
            onTournryStarted = { viewModel.getActiveTournaments() }
        )
    }
    /**
     * True selects lobby mode: a horizontal snapping carousel of at most three cards with a dot
     * indicator and a title. False shows every upcoming tournament in a vertical list.
     */
    var fromLobby = false
    /**
     * When true, the filter bar and the embedded live tournaments fragment are shown, and
     * onActiveTournamentsLoaded applies tourneyFilter; when false, the filter is ignored.
     */
    var showFilter = false
    /**
     * "all" keeps every upcoming tournament; any other value keeps only those whose
     * planDetails.canApplyTokens is true.
     */
    var type: String = "all"

    /**
     * Kept as one instance so the same object can later be removed, and the itemDecorationCount
     * check keeps it from being added twice.
     */
    val dotDecorator by lazy {
        CirclePagerIndicatorDecoration()
    }


    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = inflater.inflate(R.layout.fragment_new_tourney, container, false)

    /**
     * Skips the reload on the first onResume, because onViewCreated has already requested the
     * list; later resumes, such as returning from another screen, fetch it again.
     */
    var isFirst = true

    override fun onResume() {
        super.onResume()
        if (!isFirst) {
            // The !! throws if isCash has no value yet, so HomeViewModel must hold one before a
            // second resume.
            getActiveTournaments(homeViewModel.isCash.value!!)
        }
        isFirst = false
    }

    /**
     * When non-null, a successful join response passes it to addTourneyRemainder to set a
     * reminder.
     */
    var info: ActiveTournamentsInfo? = null

    /**
     * Asks the view model for the user's balance against this plan, then either confirms and joins
     * or explains the shortfall. A new observer is attached on each call, and it lives as long as
     * the view.
     */
    internal fun checkBalance(info: ActiveTournamentsInfo) {
        viewModel.checkBalanceAndJoin(info.planId, info._id).observe(viewLifecycleOwner) {
            log("checkUserAvailableBalanceResponse", it.toJson().toString())
            // Joining is offered only when availableBalance covers totalEntryFee; equal amounts
            // count as enough.
            if (it.info.availableBalance >= it.info.totalEntryFee)
                // The confirm callback joins only if the view is still resumed when confirm is
                // pressed. The result arrives through viewModel.joinTournament, which is observed
                // in onViewCreated.
                requireContext().showTournamentsConfirmation(it.info, info, { _, _ ->
                    if (viewLifecycleOwner.lifecycle.currentState == Lifecycle.State.RESUMED) viewModel.joinTournament(
                        info.planId,
                        info._id,
                        info
                    )
                })
            else {
                // Inside MultiTableGameActivity only a toast is shown; the wallet dialog is used
                // elsewhere.
                if (currentActivity is MultiTableGameActivity) {
                    showToast(getString(R.string.insufficient_balance))
                } else {
                    if (currentActivity is MultiTableGameActivity) {
                        showToast(getString(R.string.insufficient_balance_tourney))
                    } else {
                        // The third argument is the absolute gap: for example, 40 available
                        // against a fee of 100 gives 60. The fee goes through toInt before the
                        // subtraction.
                        val dialog = InsufficientBalanceActivity.newInstance(
                            it.info.availableBalance,
                            it.info.totalEntryFee,
                            abs(it.info.availableBalance - it.info.totalEntryFee.toInt()),
                            false,
                            ""
                        )
                        // The dialog is shown only while the fragment has an activity; if it is
                        // detached, nothing appears.
                        activity?.let { activity -> dialog.show(activity.supportFragmentManager, "") }
                    }
                }
            }
        }
    }

    /**
     * The token-paid variant sends the token and purchase ids held in jaxViewModel.jaxRoundLL, or
     * empty strings when there is no value. On confirm it only reloads the tournament list.
     */
    internal fun checkBalanceTokens(info: ActiveTournamentsInfo) {
        viewModel.checkUserAvailableTokens(info.planId,
            jaxViewModel.jaxRoundLL.value?.tokenId ?: "",
            jaxViewModel.jaxRoundLL.value?.purchaseId ?: "", info._id
        ).observe(
            viewLifecycleOwner
        ) {
            if (it.info.availableBalance >= it.info.totalEntryFee) requireContext().showTournamentsConfirmation(
                it.info, info, { _, _ ->
                    viewModel.getActiveTournaments()
                }, useTokens = true
            ) else showSnack(getString(R.string.insufficient_tickets_err_msg))
        }
    }

    /**
     * A non-empty ticket joins straight away, with no balance check or confirmation. Otherwise the
     * ticket balance is checked first and a confirmation is shown.
     */
    internal fun checkTicketBalance(info: ActiveTournamentsInfo, ticket: String? = null) {
        if (!ticket.isNullOrEmpty()) viewModel.joinTournamentByTickets(info.planId, info._id,
                info.groupDetails?.tagName, info) {
            // After a ticket join, the wallet and ticket details are reloaded, and the adapter is
            // redrawn once ticket details arrive, so the ticket counts on the cards update.
            walletViewModel.getWalletDetailsByToken(true)
            walletViewModel.getEventTicketDetails {
                newTourneyAdapter.notifyDataSetChanged()
            }
        } else ticketsViewModel.checkUserAvailableTickets(info.planId, info._id).observe(
            viewLifecycleOwner
        ) {
            log("checkUserAvailableTickets", it.toJson().toString())
            // As with cash, tickets equal to the entry fee are enough. The confirm callback joins
            // only if the view is still resumed.
            if (it.info.availableBalance >= it.info.totalEntryFee) requireContext().showTournamentsConfirmation(
                it.info,
                info,
                { _, _ ->
                    if (viewLifecycleOwner.lifecycle.currentState == Lifecycle.State.RESUMED) viewModel.joinTournamentByTickets(
                        info.planId,
                        info._id,
                        info.groupDetails?.tagName,
                        info
                    ) {
                        walletViewModel.getWalletDetailsByToken(true)
                        walletViewModel.getEventTicketDetails {
                            newTourneyAdapter.notifyDataSetChanged()
                        }
                    }
                },
                useTickets = true
            )
            else showSnack(getString(R.string.insufficient_tickets_err_msg))
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The filter bar and its click listeners must be set up before observers can deliver data
        // that reads the filter selection.
        filterUI(showFilter)
        if (showFilter) {
            liveTournysFrag.visibility = View.VISIBLE
            replaceChildFragment(liveTournysFragment, R.id.liveTournysFrag)
        } else {
            liveTournysFrag.visibility = View.GONE
        }

        // Any change to the ticket count redraws every card, because the cards show
        // ticket-dependent state from walletViewModel.
        walletViewModel.ticketCount.observe(viewLifecycleOwner) {
            refreshAdapter(it)
        }
        rv_tourney.adapter = newTourneyAdapter
        // With no item animator, submitList and notifyDataSetChanged update cards without change
        // animations.
        rv_tourney.itemAnimator = null
        if (fromLobby) {
            val titleTV = tourneysTitle.findViewById<TextView>(R.id.titleTV)
            titleTV.text = getString(R.string.upcoming_tournaments)
            // The extra right padding applies only to the lobby title.
            tourneysTitle.findViewById<TextView>(R.id.titleTV).padding(right = dpToPx(10))
            rv_tourney.layoutManager =
                LinearLayoutManagerWrapper(context, RecyclerView.HORIZONTAL, false)
            // Makes the horizontal carousel stop on one card at a time.
            PagerSnapHelper().apply {
                attachToRecyclerView(rv_tourney)
            }

        } else {
            rv_tourney.layoutManager =
                LinearLayoutManagerWrapper(context, RecyclerView.VERTICAL, false)
            rv_tourney.requestLayout()
        }

        // Every new tournament list, including ones pushed again through notify after a filter
        // change, is filtered and submitted here.
        viewModel.activeTournaments.observe(viewLifecycleOwner) {
            onActiveTournamentsLoaded(it)
        }
        // A club config change triggers onTourneyListUpdated, which runs the current tournament
        // list through onActiveTournamentsLoaded again.
        jaxViewModel.jaxClubConfig.observe(viewLifecycleOwner) {
            onTourneyListUpdated(it)
        }

        viewModel.joinTournament.observe(viewLifecycleOwner) {
            onJoinTournamentResponse(it)
        }
        viewModel.joinTournamentByTicket.observe(viewLifecycleOwner) {
            onTicketJoinResponse(it)
        }

        // In lobby mode, a list the view model already holds is reused, and a fetch happens only
        // when it has none. The full list always fetches. The !! requires isCash to be set.
        if (!fromLobby || viewModel.activeTournaments.value == null) getActiveTournaments(homeViewModel.isCash.value!!)
    }

    /**
     * Shows or hides the filter bar. Listeners are attached only for logged-in users; a logged-out
     * user never sees the bar, whatever show is.
     */
    fun filterUI(show: Boolean = false) {
        if (show) ll_filters.visibility = View.VISIBLE
        else ll_filters.visibility = View.GONE

        if (isLoggedIn()) {
            // "All" starts selected, which matches an empty or All filter in
            // onActiveTournamentsLoaded.
            tv_allFilter.isSelected = true
            tv_allFilter.setOnClickListener {
                onAllFilterClicked(it)
            }

            tv_pointsFilter.setOnClickListener {
                onPointsFilterClicked(it)
            }
            tv_poolsFilter.setOnClickListener {
                onPoolsFilterClicked(it)
            }
            tv_dealsFilter.setOnClickListener {
                onDealsFilterClicked(it)
            }
            tv_koFilter.setOnClickListener {
                onKoFilterClicked(it)
            }
        } else ll_filters.visibility = View.GONE

    }

    /**
     * Selecting All clears every specific filter.
     */
    private fun onAllFilterClicked(view: View) {
        tv_allFilter.isSelected = true
        tv_pointsFilter.isSelected = false
        tv_poolsFilter.isSelected = false
        tv_dealsFilter.isSelected = false
        tv_koFilter.isSelected = false
        notifyFilter()
    }

    /**
     * Each specific filter clears All and the other specific filters, then toggles itself. Tapping
     * the active filter again turns it off, and notifyFilter then falls back to All.
     */
    private fun onPointsFilterClicked(view: View) {
        customGameFirebaseEvent("TOURNEYGAMEFRAG_FILTER_POINTS")
        tv_allFilter.isSelected = false
        tv_poolsFilter.isSelected = false
        tv_dealsFilter.isSelected = false
        tv_koFilter.isSelected = false
        tv_pointsFilter.isSelected = !tv_pointsFilter.isSelected
        notifyFilter()
    }

    private fun onPoolsFilterClicked(view: View) {
        customGameFirebaseEvent("TOURNEYGAMEFRAG_FILTER_POOLS")
        tv_allFilter.isSelected = false
        tv_pointsFilter.isSelected = false
        tv_dealsFilter.isSelected = false
        tv_koFilter.isSelected = false
        tv_poolsFilter.isSelected = !tv_poolsFilter.isSelected
        notifyFilter()
    }

    private fun onDealsFilterClicked(view: View) {
        customGameFirebaseEvent("TOURNEYGAMEFRAG_FILTER_DEALS")
        tv_allFilter.isSelected = false
        tv_pointsFilter.isSelected = false
        tv_koFilter.isSelected = false
        tv_poolsFilter.isSelected = false
        tv_dealsFilter.isSelected = !tv_dealsFilter.isSelected
        notifyFilter()
    }

    private fun onKoFilterClicked(view: View) {
        customGameFirebaseEvent("TOURNEYGAMEFRAG_FILTER_KO")
        tv_allFilter.isSelected = false
        tv_pointsFilter.isSelected = false
        tv_poolsFilter.isSelected = false
        tv_koFilter.isSelected = !tv_koFilter.isSelected
        notifyFilter()
    }

    /**
     * Turns the button states into the string list stored in tourneyFilter, then hands
     * activeTournaments to notify. The filter must be stored first, because
     * onActiveTournamentsLoaded reads it.
     */
    private fun notifyFilter() {
        val items = ArrayList<String>()
        // Nothing selected, for example after toggling the only active filter off, falls back to
        // All.
        if (!tv_allFilter.isSelected && !tv_pointsFilter.isSelected && !tv_poolsFilter.isSelected && !tv_dealsFilter.isSelected && !tv_koFilter.isSelected) {
            tv_allFilter.isSelected = true
            items.add("All")
        } else {
            // Selecting every single filter collapses back to "All"
            if (!tv_allFilter.isSelected && tv_pointsFilter.isSelected && tv_poolsFilter.isSelected && tv_dealsFilter.isSelected) {

                // KO is not part of this condition, so points, pools and deals selected together
                // collapse to All whether KO is on or off.
                tv_allFilter.isSelected = true
                tv_pointsFilter.isSelected = false
                tv_poolsFilter.isSelected = false
                tv_dealsFilter.isSelected = false
                tv_koFilter.isSelected = false
                items.add("All")

                // Stored and returned here, so the shared store below is skipped.
                viewModel.tourneyFilter.value = items
                notify(viewModel.activeTournaments)
                return
            }
            if (tv_allFilter.isSelected) {
                items.add("All")
            } else {
                // The points button adds "Freeroll", which onActiveTournamentsLoaded maps to
                // free-entry tournaments rather than to the points format.
                if (tv_pointsFilter.isSelected) items.add("Freeroll")
                if (tv_poolsFilter.isSelected) items.add("Pools")
                if (tv_dealsFilter.isSelected) items.add("Deals")
                if (tv_koFilter.isSelected) items.add("KO")
            }
        }
        viewModel.tourneyFilter.value = items
        notify(viewModel.activeTournaments)
    }

    /**
     * Fetches only when the flag is true; the callers in this class pass homeViewModel.isCash.
     */
    fun getActiveTournaments(isLoggedIn: Boolean) {
        if (isLoggedIn) {
            viewModel.getActiveTournaments()
        }
    }

    /**
     * The popup's LeaveTournamentAction receives this fragment and the tournament, so it can act
     * on the result.
     */
    internal fun onUnRegisterClicked(info: ActiveTournamentsInfo) {
        // The popup's yes leaves the tournament; LeaveTournamentAction handles the result.
        requireContext().showUnRegisterPopup(info, LeaveTournamentAction(this, info))
    }

    internal fun onWinnersClicked(info: ActiveTournamentsInfo) {
    }


    /**
     * Shows the failure state unless the response succeeded and has a list. Then it applies the
     * type filter when showFilter is on, keeps tournaments that have not started, and submits them
     * in lobby or full-list form.
     */
    private fun onActiveTournamentsLoaded(it: ActiveTournaments?) {
        if (it?.success == true && it.info != null) {
            var list = it.info!!
            if (showFilter) {
                // An empty or missing filter, or one containing All, keeps the whole list.
                if (viewModel.tourneyFilter.value.isNullOrEmpty() || viewModel.tourneyFilter.value?.contains(
                        "All"
                    ) == true
                ) {
                    list = it.info!!
                } else {
                    val tempList = ArrayList<ActiveTournamentsInfo>()
                    if (viewModel.tourneyFilter.value?.contains("Freeroll") == true)
                        // A freeroll is a plan with a discount whose discounted entry fee is 0.
                        // Every other category below excludes freerolls, so a free tournament
                        // appears only under Freeroll.
                        tempList.addAll(list.filter { it.planDetails.isDiscountApplicable == true && it.planDetails.discountEntryFee == 0 })

                    if (viewModel.tourneyFilter.value?.contains("Deals") == true)
                        // Deals also matches any tournament tagged 6p-deals, whatever its format.
                        tempList.addAll(list.filter { (ListStringUtils.hasTag(it, "6p-deals") || it.configDetails.format == "Deals".lowercase(Locale.ROOT)) && !(it.planDetails.isDiscountApplicable == true && it.planDetails.discountEntryFee == 0) })
                    if (viewModel.tourneyFilter.value?.contains("Points") == true)
                        tempList.addAll(list.filter { it.configDetails.format == "Points".lowercase(Locale.ROOT) && !(it.planDetails.isDiscountApplicable == true && it.planDetails.discountEntryFee == 0) })
                    if (viewModel.tourneyFilter.value?.contains("Pools") == true)
                        tempList.addAll(list.filter { it.configDetails.format == "Pools".lowercase(Locale.ROOT) && !(it.planDetails.isDiscountApplicable == true && it.planDetails.discountEntryFee == 0) })
                    if (viewModel.tourneyFilter.value?.contains("KO") == true)
                        tempList.addAll(list.filter { it.configDetails.format == "KO".lowercase(Locale.ROOT) && !(it.planDetails.isDiscountApplicable == true && it.planDetails.discountEntryFee == 0) })
                    // The result is grouped by category in the order Freeroll, Deals, Points,
                    // Pools, KO, not in the server's order.
                    list = tempList
                }
            }
            if (list.isEmpty()) {
                handleEmptyListUI()
            } else {
                handleListUI()
                val actTors = ArrayList<ActiveTournamentsInfo>()
                list.forEach {
                    // The start time is compared with the device clock corrected by
                    // timeDiffWithServer. For example, with the clock at 1,000,000 and a
                    // difference of 5,000, tournaments starting at 995,000 or later are kept.
                    if (it.startTime >= System.currentTimeMillis() - timeDiffWithServer && (type == "all" || it.planDetails.canApplyTokens)) actTors.add(
                        it
                    )
                }
                if (fromLobby) {
                    // The title shows only when at least one tournament remains after the time and
                    // type checks.
                    tourneysTitle.visibility = if (actTors.isNotEmpty()) View.VISIBLE else View.GONE
                    // The lobby carousel shows at most the first three: five upcoming tournaments
                    // give three cards.
                    newTourneyAdapter.submitList(actTors.take(3))
                    // A single card gets no dot indicator. Two or three cards add it once, guarded
                    // by itemDecorationCount.
                    if (actTors.size == 1) {
                        rv_tourney.removeItemDecoration(dotDecorator)
                    } else {
                        if (rv_tourney.itemDecorationCount == 0) rv_tourney.addItemDecoration(
                            dotDecorator
                        )
                    }
                } else {
                    newTourneyAdapter.submitList(actTors)
                }
                // Jumps back to the first card so that a new list is not shown from an old scroll
                // position. Any exception is swallowed.
                try {
                    rv_tourney.layoutManager?.scrollToPosition(0)
                } catch (e: Exception) {
                }
            }
        } else handleEmptyListUI()
    }

    /**
     * Hides both the list and its title; handleListUI shows only the list again, and the title is
     * then set in lobby mode.
     */
    private fun handleEmptyListUI() {
        rv_tourney.visibility = View.GONE
        tourneysTitle.visibility = View.GONE
    }

    private fun handleListUI() {
        rv_tourney.visibility = View.VISIBLE
    }

    /**
     * The config value itself is not read; it only causes the current tournament list to be
     * filtered and submitted again.
     */
    private fun onTourneyListUpdated(ts: List<*>?) {
        notify(viewModel.activeTournaments)
    }

    private fun onJoinTournamentResponse(it: JoinTournamentResponse) {
        // Acts only while the view is resumed, so a value delivered while the view is merely
        // started is ignored.
        if (viewLifecycleOwner.lifecycle.currentState == Lifecycle.State.RESUMED) {
            log("joinTournament", it.toJson().toString())
            if (it.success == true) {
                // On success it subscribes to notifications, reloads tournaments and wallet,
                // confirms with a toast and sets a reminder when info is present. On failure, the
                // server's description appears in an alert.
                globalSocketVM.subscribeNotifications()
                viewModel.getActiveTournaments()
                walletViewModel.getWalletDetailsByToken(true)
                showToast(getString(R.string.tourney_register_success))
                info?.let { addTourneyRemainder(requireContext(), it, true) }
            } else {
                activity?.gameAlert(
                    getString(R.string.oops),
                    it.description,
                    getString(R.string.ok),
                    "",
                    onConfirm = { _, dialog -> dialog.dismiss() })
            }
        }
    }

    /**
     * Handles the ticket-join result the same way, except that the wallet is not reloaded here and
     * the success toast appears only in lobby mode.
     */
    private fun onTicketJoinResponse(it: JoinTournamentResponse) {
        if (viewLifecycleOwner.lifecycle.currentState == Lifecycle.State.RESUMED) {
            log("joinTournamentByTicket", it.toJson().toString())
            if (it.success == true) {
                globalSocketVM.subscribeNotifications()
                // The reload is started from a new IO coroutine scope rather than being called
                // directly on the main thread.
                CoroutineScope(Dispatchers.IO).launch {
                    viewModel.getActiveTournaments()
                }
                if (fromLobby) {
                    showToast(getString(R.string.tourney_register_success))
                }
                info?.let { addTourneyRemainder(requireContext(), it, true) }
            } else {
                activity?.gameAlert(
                    getString(R.string.oops),
                    it.description,
                    getString(R.string.ok),
                    "",
                    onConfirm = { _, dialog -> dialog.dismiss() })
            }
        }
    }

    /**
     * The ticket count itself is unused; any change redraws all cards.
     */
    private fun refreshAdapter(integer: Int?) {
        newTourneyAdapter.notifyDataSetChanged()
    }

    /**
     * Sets an exact wake-up alarm that broadcasts to TourneyRemainderPushNotificationReceiver with
     * a title, a start-time description and the notification id, or cancels that alarm once the
     * start time has passed.
     */
    private fun startAlarm(info: ActiveTournamentsInfo, notificationId: Int) {
        val intent = Intent(context, TourneyRemainderPushNotificationReceiver::class.java)
        intent.putExtra(
            "title", (if (!info.groupId.isNullOrEmpty()) {
                info.groupDetails?.groupName
            } else {
                info.configDetails.format + " " + this@NewTourneyFragment.getString(
                    R.string.tourney
                )
            }).toString()
        )
        intent.putExtra(
            "description", "Tournament starts in " + dayMtsFormat.format(info.startTime)
        )
        intent.putExtra("notificationId", notificationId)
        intent.flags = (Intent.FLAG_ACTIVITY_NO_ANIMATION)
        // Request code 100 is fixed, and PendingIntent identity ignores extras, so each call
        // targets the same alarm. A new setExact replaces the earlier one, and cancel clears it.
        val pendingIntent = PendingIntent.getBroadcast(
            context,
            100,
            intent,
            pendongIntent_FLAG_UPDATE_CURRENT()
        )
        val alarmManager =
            requireContext().getSystemService(Context.ALARM_SERVICE) as AlarmManager
        // The check uses the start time, not the trigger time. A trigger that is already past
        // still gets scheduled, and AlarmManager then fires it straight away.
        if (info.startTime > System.currentTimeMillis()) {
            Log.i("alarmManager", "scheduled")
            // contestOpenTime is in minutes. For example, 15 sets the alarm 15 × 60 × 1000 =
            // 900,000 ms before startTime.
            alarmManager.setExact(
                AlarmManager.RTC_WAKEUP,
                info.startTime - info.contestOpenTime * 1000 * 60,
                pendingIntent
            )
        } else {
            alarmManager.cancel(pendingIntent)
        }
    }
}

/*
 * Backs the cash games lobby over the shared socket. Each time the connection becomes available or
 * comes back, it asks for "lobbyPlans", and DynamicPlansNewCallback receives the reply.
 * subscribePlanUpdates queues background runnables for table-update and online-count events.
 * plansUpdate merges live seat data from dynamic plans into the matching cash game plans, and the
 * clear helpers null those fields again. Walkthrough state is exposed read-only through LiveData
 * backed by private mutable fields.
 */
package com.quareren.rummy.ui.new_lobby.viewModel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.github.salomonbrys.kotson.jsonObject
import com.quareren.rummy.base.SocketIOViewModel
import com.quareren.rummy.extensions.getTimeDiffWithServer
import com.quareren.rummy.extensions.retrieveString
import com.quareren.rummy.extensions.runOnMain
import com.quareren.rummy.extensions.timeOut
import com.quareren.rummy.socket.commonSocket
import com.quareren.rummy.ui.lobby.model.DynamicPlan
import com.quareren.rummy.ui.new_lobby.model.CashGamesPlans
import com.quareren.rummy.ui.new_lobby.model.CashGamesPlansResponse
import kotlin.jvm.internal.Ref

class CashGamesViewModel : SocketIOViewModel(commonSocket) {


    /**
     * Plain Booleans rather than LiveData, so changing them notifies no observer; each starts
     * false.
     */
    var isBannedPopupVisible = false
    var isKycPopupVisible = false
    var isPromotionalPopupVisible = false
    var isSCPopupVisible = false

    /**
     * Starts as a one-entry list holding "All", so observers never see it empty before a filter is
     * chosen.
     */
    val cashGameFilter = MutableLiveData<List<String>>(listOf("All"))
    val cashGameFilterPopup = MutableLiveData<MutableList<String>>()

    /**
     * Internal so other classes in the module can post plans; the UI reads it through the
     * read-only cashGamesPlans below.
     */
    internal val _cashGamesPlans = MutableLiveData<MutableList<CashGamesPlans>?>()
    val cashGamesPlans: LiveData<MutableList<CashGamesPlans>?> = _cashGamesPlans
    val playersOnlineCount = MutableLiveData<String>()
    val isIncreasingSorted by lazy(IsIncreasingSortedInitializer)

    /**
     * Starts as an empty list, never null, unlike the plans LiveData above.
     */
    val waitingCashGamesPlans = MutableLiveData<MutableList<CashGamesPlans>>(mutableListOf())

    override fun connectionAvailable() {
        super.connectionAvailable()
        getDynamicPlansNew()
    }

    /**
     * Queues one runnable per event name: four table-update names plus OnlineUpdate, each given
     * this view model twice.
     */
    internal fun subscribePlanUpdates() {
        executeOnBackground(DynamicPlanSubscriptionRunnable(this, "pointsTableUpdate", this))
        executeOnBackground(DynamicPlanSubscriptionRunnable(this, "poolsTableUpdate", this))
        executeOnBackground(DynamicPlanSubscriptionRunnable(this, "dealsTableUpdate", this))
        executeOnBackground(DynamicPlanSubscriptionRunnable(this, "koTableUpdate", this))
        executeOnBackground(PlanOnlineCountRunnable(this, "OnlineUpdate", this))
    }

    // Copies the live table details of each dynamic plan onto the matching cash game plan,
    // or clears them when the table is full or no longer open
    internal fun plansUpdate(
        dynamicPlans: MutableList<DynamicPlan>?
    ) {
        // Read once, so every dynamic plan in this call is matched against the same list.
        val plans = cashGames

        // True only for a non-null, non-empty list; null or empty input leaves every plan
        // unchanged.
        if (dynamicPlans?.isEmpty() == false) {
            plans?.let { plans ->
                if (plans.isNotEmpty()) {
                    dynamicPlans.forEach {
                        val plan = plans.firstOrNull { tempPlan -> it.planId == tempPlan._id }
                        if ((plan?._id ?: "") == it.planId) {
                            // Points plans skip the start-time check that every other format
                            // applies.
                            if (plan?.format == "Points") {
                                // Details are kept only while someone is seated and the table is
                                // not full; with totalPlayers 6 and spotsFilled 6 they are
                                // cleared.
                                if (it.activeUsers.isNotEmpty() && (it.tableDetails.spotsFilled != plan!!.totalPlayers)) {
                                    // Clearing first drops stale values; ticketsSpotsFilled is not
                                    // cleared here, so it is assigned separately below.
                                    clearPlanDetails(plan)
                                    plan?.userDetails = it.userDetails
                                    plan?.tableDetails = it.tableDetails
                                    plan?.activeUsersList = it.activeUsers
                                    plan?.ticketsSpotsFilled = it.ticketsSpotsFilled
                                } else {
                                    clearPlanDetails(plan)
                                }

                            } else {
                                // Also needs a start time after the clock shifted by the server
                                // difference: at now 1,000,000 with a difference of 2,000, a
                                // startTime of 999,000 keeps the details and 997,000 clears them.
                                if (it.activeUsers.isNotEmpty() && (it.tableDetails.spotsFilled != plan!!.totalPlayers) && it.tableDetails.startTime > System.currentTimeMillis() - getTimeDiffWithServer()) {
                                    clearPlanDetails(plan)
                                    plan?.userDetails = it.userDetails
                                    plan?.tableDetails = it.tableDetails
                                    plan?.activeUsersList = it.activeUsers
                                    plan?.ticketsSpotsFilled = it.ticketsSpotsFilled
                                } else {
                                    clearPlanDetails(plan)
                                }
                            }
                        } else {
                            // Reached only when no plan matched, so plan is null and the call
                            // changes nothing.
                            clearPlanDetails(plan)
                        }
                    }
                }
            }
        }
    }

    /**
     * Leaves the counts and ticketsSpotsFilled as they are; the listener-specific variants below
     * also clear the counts.
     */
    private fun clearPlanDetails(plan: CashGamesPlans?) {
        plan?.userDetails = null
        plan?.tableDetails = null
        plan?.activeUsersList = null
    }

    /** Clears the seat details of the plan held by [selectedPlan] (ApplyDynamicPlanUpdate). */
    internal fun setDefaultValuesToPlans(selectedPlan: Ref.ObjectRef<CashGamesPlans?>) = clearPlanDetails(selectedPlan.element)

    // Used by the points table update listener
    internal fun clearPlanDetailsOnline(plan: CashGamesPlans?) {
        plan?.userDetails = null
        plan?.tableDetails = null
        plan?.activeUsersList = null
        plan?.activeUsersCount = null
        plan?.activeTablesCount = null
    }

    // Used by the ko table update listener
    internal fun clearPlanDetailsOnlineAlt2(plan: CashGamesPlans?) {
        // Clears the same fields as clearPlanDetailsOnline, so changing one of these helpers does
        // not change the others.
        plan?.userDetails = null
        plan?.tableDetails = null
        plan?.activeUsersList = null
        plan?.activeUsersCount = null
        plan?.activeTablesCount = null
    }

    // Used by the deals table update listener
    internal fun clearPlanDetailsOnlineAlt(plan: CashGamesPlans?) {
        plan?.userDetails = null
        plan?.tableDetails = null
        plan?.activeUsersList = null
        plan?.activeUsersCount = null
        plan?.activeTablesCount = null
    }

    // Used by the pools table update listener
    internal fun clearPlanDetailsWithTickets(plan: CashGamesPlans?) {
        // The only variant that also clears ticketsSpotsFilled.
        plan?.userDetails = null
        plan?.tableDetails = null
        plan?.activeUsersList = null
        plan?.activeUsersCount = null
        plan?.activeTablesCount = null
        plan?.ticketsSpotsFilled = null
    }

    fun getDynamicPlansNew(isAddEnabled: Boolean = false, isFirst: Boolean = false) {

        // Sends the same user id under both keys; getUserId may return null.
        val request = jsonObject(
            "userId" to getUserId(),
            "userUniqueId" to getUserId()
        )
        // Captures both flags now so the reply is handled with the options of this request.
        val callback = DynamicPlansNewCallback(isFirst, isAddEnabled, this)

        // emit connects, drops a second "lobbyPlans" while one is pending, frees it after 7000 ms
        // without an ack and sends once more after 2500 ms.
        emit<CashGamesPlansResponse>("lobbyPlans", request, 2500L) { callback(it) }
    }

    override fun reconnected() {
        super.reconnected()

        // Plans are requested at once, while active games wait 5000 ms; if activity is null, that
        // second call is skipped.
        getDynamicPlansNew()

        timeOut(5000) {
            activity?.lobbyViewModel?.getActiveGamesNew()
        }
    }

    fun getUserId(): String? {
        return retrieveString("USER_ID")
    }

    private val _walkthrough2Show = MutableLiveData<Boolean>(false)
    val walkthrough2Show: LiveData<Boolean> = _walkthrough2Show

    /**
     * Holds the walkthrough step index, whether it is showing and the plan it points at; starts as
     * (0, false, null).
     */
    private val _walkthrough2Showing = MutableLiveData<Triple<Int, Boolean, CashGamesPlans?>>(Triple(0, false, null))
    val walkthrough2Showing: LiveData<Triple<Int, Boolean, CashGamesPlans?>> = _walkthrough2Showing

    /**
     * Sets both values through value, so it must run on the main thread, as must the setters
     * below.
     */
    fun resetWalkthroughValues() {
        _walkthrough2Show.value = false
        _walkthrough2Showing.value = Triple(0, false, null)
    }

    fun setWalkthrough2Show() {
        _walkthrough2Show.value = true
    }

    fun setWalkthrough2Showing(
        i: Int,
        cashGamesPlans: CashGamesPlans
    ) {
        // Always marks the walkthrough as showing; only resetWalkthroughValues sets it back to
        // false.
        _walkthrough2Showing.value = Triple(i, true, cashGamesPlans)
    }

    fun updateSortingOrder(value: Boolean) {
        // The first access runs the lazy initializer before the value is set.
        isIncreasingSorted.value = value
    }
}

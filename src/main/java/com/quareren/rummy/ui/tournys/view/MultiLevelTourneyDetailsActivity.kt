/*
 * Shows the details screen for a multi-round tourney group and drives registration, rejoin and
 * un-registration from its footer buttons. onCreate reads the group summary from the intent and
 * asks TournysViewModel.getGroupInfo for the full group. In that callback it fills the round or
 * stage list, the info boxes, the footer and a ViewPager whose adapter depends on whether the
 * group has started. The fee label and join button are set up by local helpers chosen by entry
 * type, and a click-time branch chain sends the user to a balance, ticket or token check. Each
 * check's LiveData result goes to a companion helper that opens a confirmation or an
 * insufficient-balance message, and both join LiveData streams end in handleJoinResponse.
 */
package com.quareren.rummy.ui.tournys.view

import android.annotation.SuppressLint
import android.content.Intent
import android.graphics.Paint
import android.os.Bundle
import android.util.Log
import android.view.View
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import com.google.android.material.tabs.TabLayout
import com.google.gson.reflect.TypeToken
import com.quareren.rummy.R
import com.quareren.rummy.base.BaseActivity
import com.quareren.rummy.base.currentActivity
import com.quareren.rummy.calendar_event.CalendarHelper
import com.quareren.rummy.db.addTourneyRemainder
import com.quareren.rummy.extensions.checkFraudStatus
import com.quareren.rummy.extensions.checkUserNameUpdated
import com.quareren.rummy.extensions.dpToPx
import com.quareren.rummy.extensions.drawableRight
import com.quareren.rummy.extensions.gameAlert
import com.quareren.rummy.extensions.getRemainTImeInMinutes
import com.quareren.rummy.extensions.getTimeDiffWithServer
import com.quareren.rummy.extensions.getTimeHMSAFormat
import com.quareren.rummy.extensions.gson
import com.quareren.rummy.extensions.log
import com.quareren.rummy.extensions.onOneClick
import com.quareren.rummy.extensions.padding
import com.quareren.rummy.extensions.retrieveBoolean
import com.quareren.rummy.extensions.setHrsCountDownTimer
import com.quareren.rummy.extensions.setTournamentsTimer
import com.quareren.rummy.extensions.showSnack
import com.quareren.rummy.extensions.showToast
import com.quareren.rummy.extensions.spannableString
import com.quareren.rummy.extensions.store
import com.quareren.rummy.extensions.suspendedPopup
import com.quareren.rummy.extensions.toDecimalFormat
import com.quareren.rummy.extensions.toDecimalFormatNoCama
import com.quareren.rummy.extensions.toJson
import com.quareren.rummy.ui.game.model.UsernameUpdateStatus
import com.quareren.rummy.ui.game.view.MultiTableGameActivity
import com.quareren.rummy.ui.tournys.adapters.TourneyRoundAdapter
import com.quareren.rummy.ui.tournys.adapters.TourneyStageAdapter
import com.quareren.rummy.ui.tournys.models.ActiveTournamentsInfo
import com.quareren.rummy.ui.tournys.models.CheckUserAvailableBalanceResponse
import com.quareren.rummy.ui.tournys.models.JoinTournamentResponse
import com.quareren.rummy.ui.tournys.models.NextTourney
import com.quareren.rummy.ui.tournys.models.TourneyGroupInfo
import com.quareren.rummy.ui.tournys.popups.showTournamentsConfirmation
import com.quareren.rummy.ui.tournys.popups.showUnRegisterPopup
import com.quareren.rummy.ui.tournys.viewModel.TicketsViewModel
import com.quareren.rummy.ui.tournys.viewModel.TournysViewModel
import com.quareren.rummy.ui.wallet.view.AddBalanceNewUserActivity
import com.quareren.rummy.ui.wallet.view.InsufficientBalanceActivity
import com.quareren.rummy.ui.wallet.viewModel.WalletViewModel
import java.util.Date

/**
 * Activity for one tourney group; every screen value is read from the intent extras and from the
 * group info loaded in onCreate.
 */
class MultiLevelTourneyDetailsActivity : BaseActivity() {


    /**
     * Only assigned when the group is not drop-and-go, so every later use first checks
     * ::roundAdapter.isInitialized.
     */
    lateinit var roundAdapter: TourneyRoundAdapter
    /**
     * Only assigned for drop-and-go groups, where stages are listed instead of rounds.
     */
    lateinit var stageAdapter: TourneyStageAdapter
    /**
     * Read from the intent on first access; the unchecked cast throws if the TOURNYS_PLAN_DETAILS
     * extra is missing or of another type.
     */
    internal val tournysPlanDetails by lazy { intent.getSerializableExtra("TOURNYS_PLAN_DETAILS") as ActiveTournamentsInfo }

    /**
     * Both flags default to false when the extra is absent, so cash entry is the fallback in the
     * fee and click dispatch below.
     */
    internal val isTicketApplicable by lazy { intent.getBooleanExtra("IS_TICKET_APPLICABLE", false) }
    internal val isTokensApplicable by lazy { intent.getBooleanExtra("IS_TOKEN_APPLICABLE", false) }

    /**
     * The three view models come from the store() delegate and are used by the join, ticket, token
     * and wallet checks.
     */
    val tourneysViewModel: TournysViewModel by store()
    val ticketsViewModel: TicketsViewModel by store()
    val walletViewModel: WalletViewModel by store()
    /**
     * Computed once on first access: true only when the user is ELIMINATED, groupRejoinEligible is
     * exactly true (null counts as false) and a nextTourney exists.
     */
    val canRejoin by lazy {
        var canRejoin = false

        // Because nextTourney is checked here, later code guarded by canRejoin can use
        // nextTourney!! without it being null.
        if (tournysPlanDetails.userStatus == "ELIMINATED" && tournysPlanDetails.groupRejoinEligible == true && tournysPlanDetails.nextTourney !=null)
            canRejoin = true
        canRejoin
    }

    @SuppressLint("SetTextI18n")
    override fun onCreate(savedInstanceState: Bundle?) {

        super.onCreate(savedInstanceState)
        // The screen draws its own back arrow and title, so the action bar is hidden before the
        // layout is set.
        supportActionBar?.hide()
        setContentView(R.layout.activity_multi_level_tourney)
        findViewById<AppCompatImageView>(R.id.iv_backTournys)?.onOneClick {
            finish()
        }


        // groupDetails!! throws if the summary has no group details; the title is shown before the
        // group info request returns.
        findViewById<TextView>(R.id.tv_tournysTitle)?.text = tournysPlanDetails.groupDetails!!.groupName

        log("scrollissue","flag1")
        // groupId!! must be non-null; everything inside this lambda depends on the loaded group
        // and fills the list, info boxes, footer and pager.
        tourneysViewModel.getGroupInfo(tournysPlanDetails.groupId!!) { groupInfo ->


            log("scrollissue","flag2")

            // Drop-and-go groups show the stage list, others the round list; only one of the two
            // adapters is created per load.
            if (groupInfo.info.groupDetails.dropAndGo){
                findViewById<LinearLayout>(R.id.touneyStageLL)?.visibility=View.VISIBLE
                stageAdapter = TourneyStageAdapter()
                findViewById<RecyclerView>(R.id.touneyStageRV)?.adapter = stageAdapter
                stageAdapter.submitList(groupInfo.info.stages)
            }else {


                // RoundSelectedAction gets this activity and the loaded group info, so round taps
                // can act on the same data shown here.
                roundAdapter = TourneyRoundAdapter(RoundSelectedAction(this@MultiLevelTourneyDetailsActivity, groupInfo))

                findViewById<RecyclerView>(R.id.touneyRoundRV)?.adapter = roundAdapter
            }

            // Uses the local clock corrected by getTimeDiffWithServer(); a group whose start time
            // equals that moment counts as started.
            val isGroupStarted = groupInfo.info.groupDetails.groupStartTime <= System.currentTimeMillis() - getTimeDiffWithServer()

            // maxPrizePool!! throws if the plan has no prize pool.
            findViewById<TextView>(R.id.prizePoolTV)?.text = "₹" + groupInfo.info.planDetails.maxPrizePool!!.toDecimalFormat()

            // A null count is treated as 0, so both free-entry labels stay in their layout state
            // unless at least one free entry exists.
            if ((groupInfo.info.planDetails.freeEntriesCount?:0) >0){
                findViewById<TextView>(R.id.freeEntryTv1)?.visibility=View.VISIBLE
                findViewById<TextView>(R.id.freeEntryTv2)?.visibility=View.VISIBLE
                // Only the opening part, such as "(Incl. 5 ", is written here; freeEntryTv2 is
                // made visible to show the rest.
                findViewById<TextView>(R.id.freeEntryTv1)?.text = "(Incl. " + (groupInfo.info.planDetails.freeEntriesCount?:0) + " "

            }

            log("multiLevelTourneyCurrentTourney",tournysPlanDetails)

            // Started groups get rejoin handling and live counts; groups not started yet get
            // registration handling and the countdown.
            if (isGroupStarted) {

                log("multiLevelTourneyCurrentTourney1",tournysPlanDetails)
                log("multiLevelTourneyNextTourney",tournysPlanDetails.nextTourney)
                log("multiLevelTourneyCanRejoin",canRejoin)

                // The footer starts hidden unless the user can rejoin; the rejoin block below can
                // hide it again when no slots are left.
                findViewById<LinearLayout>(R.id.footer)?.visibility = if (canRejoin) View.VISIBLE else View.GONE
                findViewById<LinearLayout>(R.id.footerFreeEntry)?.visibility = View.GONE
                // index of the last round that has already started, -1 if none
                val currentTourOn = groupInfo.info.tournaments.run {
                    // Walks backwards from the end, so the latest round whose start time is
                    // strictly before now wins. Example: start times [t0, t1, t2] with t1 < now <=
                    // t2: previous() returns t2 (skipped), then t1, and nextIndex() then equals 1.
                    groupInfo.info.tournaments.listIterator(groupInfo.info.tournaments.size)
                        .run {
                            var index = -1
                            while (hasPrevious()) {
                                // Uses the same server-corrected clock as isGroupStarted.
                                if (previous().startTime < System.currentTimeMillis() - getTimeDiffWithServer()) {
                                    // After previous(), nextIndex() is the index of the element
                                    // just returned.
                                    index = nextIndex()
                                    break
                                }
                            }
                            index
                        }
                }
                // The rejoin footer is only built for a user who may rejoin; its slot count and
                // fee come from nextTourney.
                if (canRejoin) {


                    // Free rejoin slots, with missing values as 0. Example: rejoinsCount 10 and
                    // joinedUsers 7 gives 3; both null gives 0 and the footer is hidden.
                    val leftSlots = (tournysPlanDetails.nextTourney?.rejoinsCount?:0) - (tournysPlanDetails.nextTourney?.joinedUsers?:0)

                    log("multiLevelTourneyLeftSlots",leftSlots)
                    findViewById<LinearLayout>(R.id.footer)?.visibility = if (leftSlots>0) View.VISIBLE else View.GONE
                    findViewById<LinearLayout>(R.id.footerFreeEntry)?.visibility = View.GONE

                    findViewById<TextView>(R.id.remainingSlotsTV)?.visibility = View.VISIBLE
                    // The fee shown is the rejoin fee of the next tourney, not the plan's entry
                    // fee.
                    findViewById<TextView>(R.id.tv_entryFee)?.text = "₹" + tournysPlanDetails.nextTourney!!.rejoinEntryFee?.toDecimalFormat()


                    // Moment the rejoin opens: nextTourney start minus rejoinOpenTime minutes.
                    // Example: rejoinOpenTime 15 gives startTime - 900000 ms; a null value gives
                    // the start time itself.
                    val rejoinOpenTime = (tournysPlanDetails.nextTourney!!.startTime?:0L) - (tournysPlanDetails.nextTourney!!.rejoinOpenTime?:0)*1000*60

                    // Singular only for exactly one slot, so 0 and 2 both use the plural string.
                    val rem_slots = leftSlots.toString() +" "+ if (leftSlots==1) getString(R.string.slot) else getString(R.string.slots)
                    var rem_slotsAvailable : String


                    // Before the rejoin opens, the button is disabled and gray and counts down;
                    // once the timer ends, the callback turns it into an enabled green rejoin
                    // button.
                    if (rejoinOpenTime>System.currentTimeMillis() - getTimeDiffWithServer()) {

                        findViewById<Button>(R.id.btn_joinTournys)?.isEnabled = false
                        findViewById<Button>(R.id.btn_joinTournys)?.setBackgroundResource(R.drawable.gray_button)

                        rem_slotsAvailable = getString(R.string.only) + " " + rem_slots + " " + getString(R.string.available)


                        findViewById<Button>(R.id.btn_joinTournys)?.setHrsCountDownTimer(
                            rejoinOpenTime,
                            getString(R.string.rejoin_opens_in) + " ",
                            timerEndCallback = {
                                findViewById<Button>(R.id.btn_joinTournys)?.text = getString(R.string.re_join)
                                findViewById<Button>(R.id.btn_joinTournys)?.isEnabled = true
                                findViewById<Button>(R.id.btn_joinTournys)?.setBackgroundResource(R.drawable.green_button)
                            }
                        )


                    } else {
                        // When the rejoin is already open, the button only gets the rejoin label;
                        // its enabled state and background come from the code further down in
                        // onCreate.
                        rem_slotsAvailable = getString(R.string.only) + " " + rem_slots + " " + getString(R.string.left)
                        findViewById<Button>(R.id.btn_joinTournys)?.text = getString(R.string.re_join)
                    }

                    // Colors only the slot phrase inside the sentence. Example: if the sentence
                    // reads "Only 3 slots left", rem_slots "3 slots" spans indices 5 to 12.
                    findViewById<TextView>(R.id.remainingSlotsTV)?.spannableString(
                        rem_slotsAvailable,
                        "#d7bb00",
                        rem_slotsAvailable.indexOf(rem_slots),
                        rem_slotsAvailable.indexOf(rem_slots) + rem_slots.length
                    )

                }


                // A settled group shows final entries and winners in infoBox1; an unsettled group
                // shows entries, active and eliminated counts in infoBox2.
                if (groupInfo.info.groupDetails.isPaymentSettled) {
                    findViewById<LinearLayout>(R.id.infoBox1)?.visibility = View.VISIBLE

                    findViewById<TextView>(R.id.playersTitle)?.text =
                        getString(R.string.entries)
                    findViewById<TextView>(R.id.playersTV)?.text =
                        groupInfo.info.joinedUsers.toString()
                    findViewById<TextView>(R.id.winningsTV)?.text =
                        groupInfo.info.planDetails.winnersPercent.toDecimalFormatNoCama()

                    findViewById<TextView>(R.id.group_id)?.text =
                        groupInfo.info.groupDetails.groupUID

                    // Settled groups pass -2 as the live round index instead of currentTourOn.
                    if (::roundAdapter.isInitialized) roundAdapter.liveTourneyIndex = -2
                } else {
                    // For a group that has started but is not settled, the divider and the live
                    // counts box are shown.
                    findViewById<LinearLayout>(R.id.infoBox2)?.visibility = View.VISIBLE
                    findViewById<View>(R.id.divider)?.visibility = View.VISIBLE
                    // Passes the index of the last started round, or -1 when none has started, to
                    // the round list.
                    if (::roundAdapter.isInitialized) roundAdapter.liveTourneyIndex = currentTourOn
                    findViewById<TextView>(R.id.entriesTV)?.text =
                        groupInfo.info.joinedUsers.toString()

                    // Active players are joined minus eliminated. Example: 40 joined and 25
                    // eliminated shows 15.
                    findViewById<TextView>(R.id.activeTV)?.text =
                        (groupInfo.info.joinedUsers - groupInfo.info.eliminatedUsers).toString()

                    findViewById<TextView>(R.id.eliminatedTv)?.text =
                        groupInfo.info.eliminatedUsers.toString()
                }
                log("scrollissue","flag3")
                // A started group gets StartedGroupVPAdapter and a group not yet started gets NotStartedGroupVPAdapter.
                findViewById<ViewPager>(R.id.vp)!!.adapter =
                    StartedGroupVPAdapter(this, supportFragmentManager, tournysPlanDetails, groupInfo.info)
            } else {

                log("multiLevelTourneyTourneyNotStart",true)
                // Free entry means a discount applies and the discounted fee is exactly 0; the
                // footer then shows the normal join button unless the user joined with event
                // tickets.
                if (tournysPlanDetails.planDetails.isDiscountApplicable == true && tournysPlanDetails.planDetails.discountEntryFee!=null && tournysPlanDetails.planDetails.discountEntryFee == 0){

                    findViewById<LinearLayout>(R.id.footer)?.visibility = View.VISIBLE
                    findViewById<LinearLayout>(R.id.footerFreeEntry)?.visibility = View.GONE

                    // A user who joined with event tickets gets the free-entry footer with its
                    // un-register card instead of the normal footer.
                    if (tournysPlanDetails.userJoined && (tournysPlanDetails.amountType?:"") == "EventTickets"){

                        findViewById<LinearLayout>(R.id.footerFreeEntry)?.visibility = View.VISIBLE
                        findViewById<LinearLayout>(R.id.footer)?.visibility = View.GONE
                        findViewById<CardView>(R.id.free_entry_unregister_layout)?.visibility = View.VISIBLE
                        findViewById<ConstraintLayout>(R.id.free_entry_register_layout)?.visibility = View.GONE
                    }


                }else {

                    // Not a free-entry plan: an event ticket tagged for this group lets a user who
                    // has not joined register through the free-entry footer.
                    val checkEventTicketEligibility: Boolean = checkEventTicketEligibility(groupInfo)
                    // Without an eligible ticket, or after joining, the normal footer is shown,
                    // except that an event-ticket join again shows the un-register card.
                    if (checkEventTicketEligibility && !tournysPlanDetails.userJoined) {

                        findViewById<LinearLayout>(R.id.footer)?.visibility = View.GONE
                        findViewById<LinearLayout>(R.id.footerFreeEntry)?.visibility =
                            View.VISIBLE
                        findViewById<ConstraintLayout>(R.id.free_entry_register_layout)?.visibility =
                            View.VISIBLE
                        // Shows the normal entry fee in the free-entry register layout.
                        findViewById<TextView>(R.id.strike_amount_tv)?.text =
                            "₹" + tournysPlanDetails.planDetails.entryFee
                        findViewById<CardView>(R.id.free_entry_unregister_layout)?.visibility =
                            View.GONE

                    } else {
                        findViewById<LinearLayout>(R.id.footer)?.visibility = View.VISIBLE
                        findViewById<LinearLayout>(R.id.footerFreeEntry)?.visibility = View.GONE

                        if (tournysPlanDetails.userJoined && (tournysPlanDetails.amountType
                                ?: "") == "EventTickets"
                        ) {

                            findViewById<LinearLayout>(R.id.footerFreeEntry)?.visibility =
                                View.VISIBLE
                            findViewById<LinearLayout>(R.id.footer)?.visibility = View.GONE
                            findViewById<CardView>(R.id.free_entry_unregister_layout)?.visibility =
                                View.VISIBLE
                            findViewById<ConstraintLayout>(R.id.free_entry_register_layout)?.visibility =
                                View.GONE
                        }
                    }

                }
                // These boxes are shown for every group that has not started, whatever footer was
                // chosen above.
                findViewById<LinearLayout>(R.id.infoBox1)?.visibility = View.VISIBLE
                findViewById<LinearLayout>(R.id.registrations_ll)?.visibility = View.VISIBLE
                // The round titles row is hidden for drop-and-go groups, which list stages
                // instead.
                findViewById<LinearLayout>(R.id.titles)?.visibility = if (groupInfo.info.groupDetails.dropAndGo) View.GONE else View.VISIBLE

                // Drop-and-go groups have no first round to read player limits or start time from.
                val firstTourney =
                    if (groupInfo.info.groupDetails.dropAndGo) null else groupInfo.info.tournaments.firstOrNull()
                // Shows joined over seats in the first round, e.g. "12/60", or just "12" when
                // there is no first round.
                findViewById<TextView>(R.id.playersTV)?.text =
                    tournysPlanDetails.joinedUsers.toString() +
                        (if (firstTourney != null) "/" + firstTourney.players else "")

                findViewById<TextView>(R.id.winningsTV)?.text =
                    groupInfo.info.planDetails.winnersPercent.toDecimalFormatNoCama()

                findViewById<TextView>(R.id.group_id)?.text =
                    groupInfo.info.groupDetails.groupUID

                // Counts down to the first round's start, or to the group start time when there is
                // no first round.
                findViewById<TextView>(R.id.reg_time_down)?.setTournamentsTimer(
                    firstTourney?.startTime ?: groupInfo.info.groupDetails.groupStartTime
                )


                findViewById<ViewPager>(R.id.vp)!!.adapter =
                    NotStartedGroupVPAdapter(this, supportFragmentManager, tournysPlanDetails, groupInfo.info)

            }


            // The tabs are only shown once the group info has been applied.
            findViewById<TabLayout>(R.id.tabs).visibility = View.VISIBLE
            // The round list is filled last, after liveTourneyIndex has been set in the started
            // branch.
            if (::roundAdapter.isInitialized) roundAdapter.submitList(groupInfo.info.tournaments)

        }

        // The offscreen limit of 4 keeps that many pages on each side of the current one alive.
        findViewById<ViewPager>(R.id.vp).offscreenPageLimit = 4
        // setupWithViewPager(viewPager) follows later adapter changes, so the tabs fill in when
        // the group info callback sets the pager adapter.
        findViewById<TabLayout>(R.id.tabs).setupWithViewPager(findViewById<ViewPager>(R.id.vp))


        // "addmoney" when the join button has to send the user to add balance instead of registering
        var flFreeOnClickAction=""

        // Sets the cash fee label and, for free entry, the join button state. As a local function
        // it writes the flFreeOnClickAction variable that the join button's click handler later
        // reads.
        fun normalCashTourney(activity: MultiLevelTourneyDetailsActivity) {

            log("tournys_plan_details_data",activity.tournysPlanDetails.toString())

            // With a discount, the original fee is struck through in tv_discountEntryFee and the
            // discounted fee goes in tv_entryFee.
            if (activity.tournysPlanDetails.planDetails.isDiscountApplicable == true) {

                activity.findViewById<TextView>(R.id.tv_discountEntryFee)?.visibility = View.VISIBLE
                activity.findViewById<TextView>(R.id.tv_discountEntryFee)?.text =  "₹" + activity.tournysPlanDetails.planDetails.entryFee
                // Adds the strike-through flag to the existing paint flags rather than replacing
                // them.
                activity.findViewById<TextView>(R.id.tv_discountEntryFee)?.paintFlags =  activity.findViewById<TextView>(R.id.tv_discountEntryFee)?.paintFlags!! or Paint.STRIKE_THRU_TEXT_FLAG
                activity.findViewById<TextView>(R.id.tv_entryFee)?.text =  "₹" + activity.tournysPlanDetails.planDetails.discountEntryFee?.toDecimalFormat()
            }else {
                activity.findViewById<TextView>(R.id.tv_entryFee)?.text =  "₹" + activity.tournysPlanDetails.planDetails.entryFee.toDecimalFormat()
            }



            // Free entry overrides the fee labels set above: the strike-through is hidden and the
            // fee reads as free.
            if(activity.tournysPlanDetails.planDetails.isDiscountApplicable == true && activity.tournysPlanDetails.planDetails.discountEntryFee == 0) {
                activity.findViewById<TextView>(R.id.tv_discountEntryFee)?.visibility = View.GONE
                activity.findViewById<TextView>(R.id.tv_entryFee)?.text =  activity.getString(R.string.free)
                activity.findViewById<TextView>(R.id.entry_tv)?.visibility = View.GONE
                flFreeOnClickAction = ""
                // The button states below apply only to users who have not joined; a joined user
                // keeps the button set later in onCreate.
                if (!activity.tournysPlanDetails.userJoined){

                    activity.findViewById<Button>(R.id.btn_joinTournys)?.isEnabled = true
                    activity.findViewById<Button>(R.id.btn_joinTournys)?.setBackgroundResource(R.drawable.green_button)
                    activity.findViewById<Button>(R.id.btn_joinTournys)?.text = activity.getString(R.string.register)
                    flFreeOnClickAction = ""
                    // True only when the group has a non-empty category list; without it every
                    // user goes straight to the registration window check.
                    val isUserCategory =
                        (activity.tournysPlanDetails.groupDetails != null) && (activity.tournysPlanDetails.groupDetails?.categories != null && activity.tournysPlanDetails.groupDetails?.categories!!.isNotEmpty())
                    if (isUserCategory) {
                        // true when neither the user's user_category nor category is allowed for this group
                        val isRegisteredToSubTourney =
                            (activity.tournysPlanDetails.groupDetails?.categories ?: listOf<String>())
                                .let {
                                    // currentActivity!! throws if no activity is current.
                                    !it.contains(currentActivity!!.profileViewModel.userProfileInfo.value?.user_category) &&
                                            !it.contains(currentActivity!!.profileViewModel.userProfileInfo.value?.category)
                                }

                        // A user outside the allowed categories, or with category C1, gets an
                        // enabled button with a lock icon and the add-money click action.
                        if (isRegisteredToSubTourney || currentActivity!!.profileViewModel.userProfileInfo.value?.category == "C1") {


                            activity.findViewById<Button>(R.id.btn_joinTournys)?.isEnabled = true
                            activity.findViewById<Button>(R.id.btn_joinTournys)?.drawableRight(R.drawable.lock_white)
                            activity.findViewById<Button>(R.id.btn_joinTournys)?.padding(right = 14.dpToPx())

                            flFreeOnClickAction = "addmoney"

                        } else if ((getRemainTImeInMinutes(activity.tournysPlanDetails.startTime) >= activity.tournysPlanDetails.ticketsCloseTime!!) && (getRemainTImeInMinutes(activity.tournysPlanDetails.startTime) < activity.tournysPlanDetails.ticketsOpenTime!!) ) {

                            // Inside the registration window the button is an enabled green
                            // register button. Example: ticketsOpenTime 60 and ticketsCloseTime 5
                            // with 30 minutes left falls inside; ticketsOpenTime!! and
                            // ticketsCloseTime!! throw if either is null.
                            activity.findViewById<Button>(R.id.btn_joinTournys)?.isEnabled = true
                            activity.findViewById<Button>(R.id.btn_joinTournys)?.setBackgroundResource(
                                R.drawable.green_button
                            )
                            activity.findViewById<Button>(R.id.btn_joinTournys)?.text =
                                activity.getString(R.string.register)

                            flFreeOnClickAction = ""
                        } else {
                            activity.findViewById<Button>(R.id.btn_joinTournys)?.isEnabled = true
                            activity.findViewById<Button>(R.id.btn_joinTournys)?.setBackgroundResource(
                                R.drawable.gray_button
                            )
                            // Outside the window the button counts down to startTime minus
                            // ticketsOpenTime minutes; the click handler recognizes this state by
                            // the registrations_open_in prefix on the button text.
                            activity.findViewById<Button>(R.id.btn_joinTournys)?.setHrsCountDownTimer(
                                activity.tournysPlanDetails.startTime-(activity.tournysPlanDetails.ticketsOpenTime?:0)*60000L,
                                prefixText = activity.getString(R.string.registrations_open_in) + " ",
                                timerEndCallback = {
                                    activity.findViewById<Button>(R.id.btn_joinTournys)?.setBackgroundResource(R.drawable.green_button)
                                    activity.findViewById<Button>(R.id.btn_joinTournys)?.text = activity.getString(R.string.register)
                                    flFreeOnClickAction = ""
                                }
                            )

                            // Registration that is not yet open does not use the add-money action;
                            // clicks on the countdown text show a toast instead.
                            flFreeOnClickAction = ""

                        }
                    } else {


                        // Same registration window test as the category branch: remaining minutes
                        // must be at least ticketsCloseTime and below ticketsOpenTime.
                        if ((getRemainTImeInMinutes(activity.tournysPlanDetails.startTime) >= activity.tournysPlanDetails.ticketsCloseTime!!) && (getRemainTImeInMinutes(activity.tournysPlanDetails.startTime) < activity.tournysPlanDetails.ticketsOpenTime!!)) {
                            activity.findViewById<Button>(R.id.btn_joinTournys)?.isEnabled = true
                            activity.findViewById<Button>(R.id.btn_joinTournys)?.setBackgroundResource(
                                R.drawable.green_button
                            )
                            activity.findViewById<Button>(R.id.btn_joinTournys)?.text =
                                activity.getString(R.string.register)
                            flFreeOnClickAction = ""
                        } else {

                            // Before the window opens the button turns gray and counts down, then
                            // turns green with the register label when the timer ends.
                            activity.findViewById<Button>(R.id.btn_joinTournys)?.isEnabled = true
                            activity.findViewById<Button>(R.id.btn_joinTournys)?.setBackgroundResource(
                                R.drawable.gray_button
                            )
                            // Example: start 18:00 and ticketsOpenTime 60 gives a countdown to
                            // 17:00.
                            activity.findViewById<Button>(R.id.btn_joinTournys)?.setHrsCountDownTimer(
                                activity.tournysPlanDetails.startTime-(activity.tournysPlanDetails.ticketsOpenTime?:0)*60000L,
                                prefixText = activity.getString(R.string.registrations_open_in) + " ",
                                timerEndCallback = {
                                    activity.findViewById<Button>(R.id.btn_joinTournys)?.setBackgroundResource(R.drawable.green_button)
                                    activity.findViewById<Button>(R.id.btn_joinTournys)?.text = activity.getString(R.string.register)
                                    flFreeOnClickAction = ""
                                }
                            )
                            flFreeOnClickAction = ""

                        }

                    }
                }
            }
        }

        // Ticket entry: the fee label shows the number of passes with a ticket icon, and the
        // discount label is hidden.
        fun ticketsTourney(activity: MultiLevelTourneyDetailsActivity) {

            // Shows passesApplicable through toDecimalFormat.
            activity.findViewById<TextView>(R.id.tv_entryFee)?.text =
                activity.tournysPlanDetails.planDetails.passesApplicable?.toDecimalFormat().toString()
            activity.findViewById<TextView>(R.id.tv_entryFee)?.setCompoundDrawablesRelativeWithIntrinsicBounds(
                R.drawable.ic_ticket_icon,
                0,
                0,
                0
            )

            activity.findViewById<TextView>(R.id.tv_discountEntryFee)?.visibility = View.GONE
        }

        // Token entry: the fee label shows entryTokens with a token icon and 5 dp of padding next
        // to it.
        fun tokensTourney(activity: MultiLevelTourneyDetailsActivity) {

            activity.findViewById<TextView>(R.id.tv_entryFee)?.text =
                activity.tournysPlanDetails.planDetails.entryTokens.toString()
            activity.findViewById<TextView>(R.id.tv_entryFee)?.setCompoundDrawablesRelativeWithIntrinsicBounds(
                R.drawable.ic_token_white_big,
                0,
                0,
                0
            )
            activity.findViewById<TextView>(R.id.tv_entryFee)?.compoundDrawablePadding = 5.dpToPx()
            activity.findViewById<TextView>(R.id.tv_discountEntryFee)?.visibility = View.GONE
        }

        // A joined user's fee display follows the type they paid with; a user who has not joined
        // gets free entry first, then tokens, tickets and cash, in that order.
        if (tournysPlanDetails.userJoined) {
            // A null amountType becomes an empty string, which matches no branch and leaves the
            // fee labels as the layout sets them.
            when(tournysPlanDetails.amountType ?:""){
                "Tokens"->{
                    tokensTourney(this)
                }
                "Cash" -> {
                    normalCashTourney(this)
                }
                "Tickets" -> {
                    // A free-entry plan joined with tickets still shows the free cash display;
                    // otherwise the ticket display is used only when the ticket extra was set.
                    if (tournysPlanDetails.planDetails.isDiscountApplicable == true && tournysPlanDetails.planDetails.discountEntryFee != null && tournysPlanDetails.planDetails.discountEntryFee == 0) {
                        normalCashTourney(this)
                    } else if (isTicketApplicable) {
                        ticketsTourney(this)
                    } else {
                        normalCashTourney(this)
                    }
                }
                "EventTickets"->{
                    // Event-ticket joins replace the normal footer with the free-entry footer
                    // showing its un-register card.
                    findViewById<LinearLayout>(R.id.footerFreeEntry)?.visibility = View.VISIBLE
                    findViewById<LinearLayout>(R.id.footer)?.visibility = View.GONE
                    findViewById<CardView>(R.id.free_entry_unregister_layout)?.visibility = View.VISIBLE
                    findViewById<ConstraintLayout>(R.id.free_entry_register_layout)?.visibility = View.GONE
                }
            }
        }else {
            // Free entry is tested before the token and ticket flags, so a free plan never shows a
            // token or ticket fee.
            if(tournysPlanDetails.planDetails.isDiscountApplicable ==true && tournysPlanDetails.planDetails.discountEntryFee!=null && tournysPlanDetails.planDetails.discountEntryFee == 0){
                normalCashTourney(this)
            }else if (isTokensApplicable){
                tokensTourney(this)
            }else if (isTicketApplicable) {
                ticketsTourney(this)
            } else {
                normalCashTourney(this)
            }
        }








            when {
                // Users who may rejoin or have not joined get a register button with white text;
                // rejoin keeps this path even though the user has a record in the group.
                canRejoin || !tournysPlanDetails.userJoined -> {

                    findViewById<Button>(R.id.btn_joinTournys)?.text = getString(R.string.register)
                    findViewById<Button>(R.id.btn_joinTournys)?.setTextColor(resources.getColor(R.color.white))

                    // A full plan (joined users equal to formattedMaxTables) disables the button
                    // and labels it full, except for a rejoin.
                    if (!canRejoin && tournysPlanDetails.planDetails.formattedMaxTables == tournysPlanDetails.joinedUsers){
                        findViewById<Button>(R.id.btn_joinTournys)?.setBackgroundResource(R.drawable.gray_button)
                        findViewById<Button>(R.id.btn_joinTournys)?.isEnabled = false
                        findViewById<Button>(R.id.btn_joinTournys)?.text = getString(R.string.full)
                    }else if(tournysPlanDetails.planDetails.isDiscountApplicable ==true && tournysPlanDetails.planDetails.discountEntryFee!=null && tournysPlanDetails.planDetails.discountEntryFee == 0){
                        // free entry keeps the button state set by normalCashTourney
                    }
                    else {

                        findViewById<Button>(R.id.btn_joinTournys)?.setBackgroundResource(R.drawable.green_button)
                        findViewById<Button>(R.id.btn_joinTournys)?.isEnabled = true
                        findViewById<Button>(R.id.btn_joinTournys)?.text = getString(R.string.register)
                    }

                }

                // Joined users who cannot rejoin see an un-register button in black text on a
                // white background.
                tournysPlanDetails.userJoined  ->{
                    findViewById<Button>(R.id.btn_joinTournys)?.text = getString(R.string.un_register)
                    findViewById<Button>(R.id.btn_joinTournys)?.setTextColor(resources.getColor(R.color.black))
                    findViewById<Button>(R.id.btn_joinTournys)?.setBackgroundResource(R.drawable.white_dull_button)
                }

            }



        // Branches are tested in order and only the first that matches runs, so a username prompt
        // or the add-money action takes priority over joining.
        findViewById<Button>(R.id.btn_joinTournys)?.onOneClick {
            // A profile whose username status is REGISTERED is sent to checkUserNameUpdated before
            // anything else.
            if (profileViewModel.userProfileInfo.value?.usernameUpdateStatus == UsernameUpdateStatus.REGISTERED.type) {
                currentActivity?.let { checkUserNameUpdated(it) }
            }else if (flFreeOnClickAction == "addmoney"){
                // the add-balance screen is not opened over a multi-table game
                if (AddBalanceNewUserActivity::class.java.simpleName != "MultiTableGameActivity" || currentActivity == null || currentActivity !is MultiTableGameActivity) {
                    // Starts add balance with a negative request code, so no result is delivered
                    // back to this activity.
                    log("\$\$\$ launchActivity", AddBalanceNewUserActivity::class.simpleName)
                    val intent = Intent(this, AddBalanceNewUserActivity::class.java)
                    startActivityForResult(intent, -1, null)
                }
            }else if (findViewById<Button>(R.id.btn_joinTournys).text.startsWith(getString(R.string.registrations_open_in))){
                // Tapping the countdown shows when registration opens. Example: start 18:00 and
                // ticketsOpenTime 60 shows 17:00 in getTimeHMSAFormat; a null ticketsOpenTime
                // shows the start time.
                showToast(getString(R.string.registration_for_this_tourney_opens_at).format(getTimeHMSAFormat().format(Date(tournysPlanDetails.startTime-(tournysPlanDetails.ticketsOpenTime ?:0)*60000L))))
            }else if (canRejoin) {
                // A stored isUserBlocked flag opens the suspended popup with a support action
                // instead of the rejoin balance check.
                if (retrieveBoolean("isUserBlocked")) {
                    suspendedPopup(OpenSupportAction(this))
                } else {
                    // Rejoin checks the balance against the next tourney, not the current one.
                    checkBalanceForRejoin(tournysPlanDetails)
                }
            } else {
                // A normal join first passes checkFraudStatus for JOIN_GAME, then checks tokens,
                // tickets or cash in that order of the intent flags.
                checkFraudStatus("JOIN_GAME") {
                    when {
                        isTokensApplicable -> checkBalanceTokens()
                        isTicketApplicable -> checkTicketBalance(tournysPlanDetails)
                        else -> checkBalance(tournysPlanDetails)
                    }
                }
            }
        }

        // Registers with an event ticket; the result arrives through the joinTournamentByTicket
        // LiveData observed below.
        findViewById<ConstraintLayout>(R.id.free_entry_register_layout)?.onOneClick {
            tourneysViewModel.joinTournamentByTickets(tournysPlanDetails.planId,tournysPlanDetails._id,tournysPlanDetails.groupDetails?.tagName,tournysPlanDetails)

        }

        // The un-register popup only opens for a user who has joined; LeaveTournamentAction
        // handles the leave.
        findViewById<Button>(R.id.btn_unJoinFreeTournys)?.onOneClick {

            if (tournysPlanDetails.userJoined)
                showUnRegisterPopup(tournysPlanDetails, LeaveTournamentAction(this))

        }

        // Both join streams end in handleJoinResponse, so success and failure look the same
        // whichever path started the join.
        tourneysViewModel.joinTournamentByTicket.observe(this) { handleFirstJoinResponse(this, it) }
        tourneysViewModel.joinTournament.observe(this) { handleSecondJoinResponse(this, it) }




    }


    /**
     * Any permission result finishes the screen, whatever was requested and whether it was
     * granted.
     */
    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)

        Log.i("TAG", "onRequestPermissionsResult: Tourney")
        // Join success only finishes the activity when calendar permissions are already held;
        // otherwise this finish is what closes it once a permission result arrives.
        finish()
    }


    /**
     * Response handlers take the activity as a parameter instead of reading it from an outer
     * scope.
     */
    companion object {

        /**
         * Handles a cash balance check: enough balance opens the join confirmation, otherwise the
         * insufficient-balance dialog opens.
         */
        private fun checkBalanceResponse(
            activity: MultiLevelTourneyDetailsActivity,
            activeTournamentsInfo: ActiveTournamentsInfo,
            balanceResponse: CheckUserAvailableBalanceResponse
        ) {
            log(
                "checkUserAvailableBalanceResponse",
                balanceResponse.toJson().toString()
            )
            // Equal balance and fee count as enough.
            if (balanceResponse.info.availableBalance >= balanceResponse.info.totalEntryFee) {

                activity.showTournamentsConfirmation(
                    balanceResponse.info, activeTournamentsInfo,
                    JoinTournamentAction(activity, activeTournamentsInfo)
                )

            } else {

                // The shortfall truncates the fee to an integer first. Example: balance 40 and fee
                // 99.5 gives |40 - 99| = 59.
                InsufficientBalanceActivity.newInstance(
                    balanceResponse.info.availableBalance,
                    balanceResponse.info.totalEntryFee,
                    insufficientBalance = Math.abs(balanceResponse.info.availableBalance - balanceResponse.info.totalEntryFee.toInt()),
                    is_club_purchase = false, jax_id = ""
                )
                    .show(activity.supportFragmentManager, "")

            }


        }
        /**
         * Handles the balance check for a rejoin, whose confirmation joins the next tourney with
         * RejoinTournamentAction.
         */
        private fun checkRejoinBalanceResponse(
            activity: MultiLevelTourneyDetailsActivity,
            activeTournamentsInfo: ActiveTournamentsInfo,
            nextTourney: NextTourney,
            balanceResponse: CheckUserAvailableBalanceResponse
        ) {
            log(
                "checkUserAvailableBalanceResponse",
                balanceResponse.toJson().toString()
            )
            // Equal balance and fee count as enough, as in the cash check.
            if (balanceResponse.info.availableBalance >= balanceResponse.info.totalEntryFee) {

                // copy of the current tourney pointing at the next tourney for the rejoin
                val rejoinTourney = gson.fromJson<ActiveTournamentsInfo>(
                    activeTournamentsInfo.toJson(),
                    object : TypeToken<ActiveTournamentsInfo>() {}.type
                )
                // Only the copy's _id changes, so the activity's tournysPlanDetails, which
                // handleJoinResponse passes to addTourneyRemainder, keeps its own id;
                // nextTourney._id!! throws if null.
                rejoinTourney._id = nextTourney._id!!
                activity.showTournamentsConfirmation(
                    balanceResponse.info, rejoinTourney,
                    RejoinTournamentAction(activity)
                )

            } else {

                // Over a multi-table game only a toast is shown; elsewhere the
                // insufficient-balance dialog opens, with the same shortfall math as
                // checkBalanceResponse.
                if (currentActivity is MultiTableGameActivity)
                    activity.showToast(activity.getString(R.string.insufficient_balance))
                else
                    InsufficientBalanceActivity.newInstance(
                        balanceResponse.info.availableBalance,
                        balanceResponse.info.totalEntryFee,
                        insufficientBalance = Math.abs(balanceResponse.info.availableBalance - balanceResponse.info.totalEntryFee.toInt()),
                        is_club_purchase = false, jax_id = ""
                    )
                        .show(activity.supportFragmentManager, "")

            }


        }

        /**
         * Handles a token balance check: enough tokens open the confirmation with useTokens,
         * otherwise a snackbar shows.
         */
        private fun checkBalanceTokensResponse(
            activity: MultiLevelTourneyDetailsActivity,
            activeTournamentsInfo: ActiveTournamentsInfo,
            balanceResponse: CheckUserAvailableBalanceResponse
        ) {
            if (balanceResponse.info.availableBalance >= balanceResponse.info.totalEntryFee) {

                activity.showTournamentsConfirmation(
                    balanceResponse.info, activeTournamentsInfo,
                    JoinTournamentByTokensAction(activity),
                    useTokens = true
                )

            } else {
                // The shortage message comes from the insufficient_tickets_err_msg string.
                activity.showSnack(activity.getString(R.string.insufficient_tickets_err_msg))
            }
        }

        /**
         * Handles a ticket count check: enough tickets open the confirmation with useTickets and a
         * ticket join action, otherwise a snackbar shows.
         */
        private fun checkTicketBalanceResponse(
            activity: MultiLevelTourneyDetailsActivity,
            activeTournamentsInfo: ActiveTournamentsInfo,
            ticketBalanceResponse: CheckUserAvailableBalanceResponse
        ) {

            log(
                "checkUserAvailableTickets",
                ticketBalanceResponse.toJson().toString()
            )

            if (ticketBalanceResponse.info.availableBalance >= ticketBalanceResponse.info.totalEntryFee) {

                activity.showTournamentsConfirmation(
                    ticketBalanceResponse.info,
                    activeTournamentsInfo,
                    JoinTournamentByTicketsAction(activity, activeTournamentsInfo),
                    useTickets = true
                )

            } else {
                activity.showSnack(activity.getString(R.string.insufficient_tickets_err_msg))
            }

        }

        /**
         * Both handlers below only pass their response on to handleJoinResponse.
         */
        private fun handleFirstJoinResponse(
            activity: MultiLevelTourneyDetailsActivity,
            firstJoinResponse: JoinTournamentResponse
        ) {

            handleJoinResponse(activity, firstJoinResponse)
        }

        private fun handleSecondJoinResponse(
            activity: MultiLevelTourneyDetailsActivity,
            secondJoinResponse: JoinTournamentResponse
        ) {

            handleJoinResponse(activity, secondJoinResponse)
        }

        /**
         * On success the user is told, notifications are subscribed and a reminder is added; on
         * failure the server description is shown in an alert.
         */
        private fun handleJoinResponse(
            activity: MultiLevelTourneyDetailsActivity,
            joinResponse: JoinTournamentResponse
        ) {
            if (joinResponse.success) {

                // With calendar permissions already held the activity finishes here; the steps
                // below still run with the finishing activity.
                if (CalendarHelper.haveCalendarReadWritePermissions(activity)) {
                    activity.finish()
                }
                activity.showToast(activity.getString(R.string.tourney_register_success))

                // Registration succeeded, so the global socket starts receiving notifications.
                activity.globalSocketVM.subscribeNotifications() //subscribe to socket for notifications


                // Uses the activity's own tournysPlanDetails, whose id was left unchanged by the
                // rejoin path.
                addTourneyRemainder(activity, activity.tournysPlanDetails, true)

            } else {
                // The alert has only an OK button, because the negative label is empty, and
                // confirming does nothing more.
                activity.gameAlert(
                    title = activity.getString(R.string.oops),
                    message = joinResponse.description,
                    positive = activity.getString(R.string.ok),
                    negative = "",
                    onConfirm = { _, _ -> }

                )
            }
        }
    }


    /**
     * Requests a balance check for the next tourney and passes its result to
     * checkRejoinBalanceResponse.
     */
    private fun checkBalanceForRejoin(
        tournysPlanDetails: ActiveTournamentsInfo
    ) {

        // Called only after canRejoin, which requires nextTourney; planId!! and _id!! still throw
        // if either is null.
        val nextTourney = tournysPlanDetails.nextTourney!!
        tourneysViewModel.checkBalanceAndJoin(
            nextTourney.planId!!,
            nextTourney._id!!
        )
            .observe(this) { checkRejoinBalanceResponse(this, tournysPlanDetails, nextTourney, it) }

    }

    /**
     * Returns true when the event ticket details loaded successfully and any ticket's tourney_tag
     * equals this group's tag name.
     */
    private fun checkEventTicketEligibility(groupInfo: TourneyGroupInfo): Boolean {
        var lisclude = false
        // With no loaded details or an unsuccessful result the answer is false.
        if (walletViewModel.eventTicketDetails.value?.success == true) {
            walletViewModel.eventTicketDetails.value?.info?.forEach{
                        if (it.tourney_tag == groupInfo.info.groupDetails.tagName){
                            lisclude = true
                        }
                    }
        }
        return lisclude
    }

    /**
     * Asks TicketsViewModel for the user's tickets for this plan and passes the result to
     * checkTicketBalanceResponse.
     */
    internal fun checkTicketBalance(activeTournamentsInfo: ActiveTournamentsInfo) {
        ticketsViewModel.checkUserAvailableTickets(
            activeTournamentsInfo.planId,
            activeTournamentsInfo._id
        )
            .observe(this) { checkTicketBalanceResponse(this, activeTournamentsInfo, it) }
    }

     /**
      * Asks for the cash balance for this plan and passes the result to checkBalanceResponse.
      */
     internal fun checkBalance(activeTournamentsInfo: ActiveTournamentsInfo) {
        tourneysViewModel.checkBalanceAndJoin(activeTournamentsInfo.planId, activeTournamentsInfo._id)
            .observe(this) { checkBalanceResponse(this, activeTournamentsInfo, it) }
    }

     /**
      * Asks for the user's tokens for the plan, using the token and purchase ids from the jax view
      * model.
      */
     internal fun checkBalanceTokens() {
        // Reads the lazy intent value once into a local that the observer lambda captures.
        val tournysPlanDetails = tournysPlanDetails
        // tokenId and purchaseId fall back to an empty string when jaxRoundLL has no value.
        tourneysViewModel.checkUserAvailableTokens(
            tournysPlanDetails.planId, ((jaxViewModel.jaxRoundLL.value)?.tokenId ?: "" ),
            ((jaxViewModel.jaxRoundLL.value)?.purchaseId ?: "" ),
            tournysPlanDetails._id
        )
            .observe(this) { checkBalanceTokensResponse(this, tournysPlanDetails, it) }
    }


}

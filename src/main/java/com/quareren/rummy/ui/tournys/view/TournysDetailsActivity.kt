/*
 * Shows one tournament's details from the ActiveTournamentsInfo carried by the launching intent
 * and lets the user register for it. onCreate fills the header, the format-specific rows, the
 * winner amounts and the rules text for the saved language. It then decides how the entry fee is
 * shown (free, cash, tokens or tickets) and styles the register button. The local
 * flFreeOnClickAction it writes is read later by the click handler to decide whether a tap goes on
 * to a balance check. A tap runs username and fraud checks, then one of three balance checks whose
 * observer opens a confirmation or a shortfall message, and the joinTournament and
 * joinTournamentByTicket observers react to the server outcome. handleSeekBar lets the user slide
 * an assumed seat count between the plan's minimum and maximum, recomputing the prize pool and
 * winners list at each position.
 */
package com.quareren.rummy.ui.tournys.view

import android.annotation.SuppressLint
import android.content.Intent
import android.graphics.Color
import android.graphics.Paint
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.os.Handler
import android.text.Spannable
import android.text.SpannableString
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.util.Log
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.SeekBar
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import com.github.salomonbrys.kotson.double
import com.github.salomonbrys.kotson.fromJson
import com.github.salomonbrys.kotson.get
import com.quareren.rummy.R
import com.quareren.rummy.base.BaseActivity
import com.quareren.rummy.base.currentActivity
import com.quareren.rummy.calendar_event.CalendarHelper
import com.quareren.rummy.db.*
import com.quareren.rummy.extensions.*
import com.quareren.rummy.ui.game.model.UsernameUpdateStatus
import com.quareren.rummy.ui.game.view.MultiTableGameActivity
import com.quareren.rummy.ui.tournys.adapters.TournamentsWinDistributionAdapter
import com.quareren.rummy.ui.tournys.models.ActiveTournamentsInfo
import com.quareren.rummy.ui.tournys.popups.ShowTournamentsWinnersListPopup
import com.quareren.rummy.ui.tournys.popups.showTournamentsConfirmation
import com.quareren.rummy.ui.tournys.viewModel.TicketsViewModel
import com.quareren.rummy.ui.tournys.viewModel.TournysViewModel
import com.quareren.rummy.ui.wallet.view.InsufficientBalanceActivity
import com.quareren.rummy.utils.LinearLayoutManagerWrapper
import kotlinx.android.synthetic.main.activity_tournys_details.*
import kotlinx.android.synthetic.main.bonus_info_popup.view.*
import kotlin.math.abs

@Suppress("SameParameterValue", "DEPRECATION")
class TournysDetailsActivity : BaseActivity() {

    /**
     * Read once, on first access, from the launching intent. Because of the hard cast, the intent
     * must carry a serializable ActiveTournamentsInfo under "TOURNYS_PLAN_DETAILS", or the first
     * access throws. Every view setup, balance check, rules builder and the seek bar read this
     * same instance.
     */
    internal val tournys_plan_details by lazy {
        intent.getSerializableExtra("TOURNYS_PLAN_DETAILS") as ActiveTournamentsInfo
    }

    /**
     * False when the launcher did not set the extra. For a user who has not joined, it decides
     * whether the fee is shown as passes with a ticket icon. On click, the ticket balance check is
     * tried before tokens and cash.
     */
    internal val isTicketApplicable by lazy {
        intent.getBooleanExtra("IS_TICKET_APPLICABLE", false)
    }

    /**
     * Also false by default. When the fee display is chosen for a user who has not joined, this is
     * tested before isTicketApplicable. The click handler tests it after isTicketApplicable.
     */
    private val isTokensApplicable by lazy {
        intent.getBooleanExtra("IS_TOKEN_APPLICABLE", false)
    }

    /**
     * Whether the important-notes text is currently shown. Only the tv_info click handler flips
     * it, together with the description visibility and the expand or collapse icon, so the three
     * stay in step.
     */
    var isExpanded = false
    /**
     * A single adapter instance for the whole screen. handleSeekBar attaches it to the winners
     * recycler and submits a fresh distribution list each time the prize pool is recomputed.
     */
    val winnerListAdapter = TournamentsWinDistributionAdapter()
    /**
     * Time in milliseconds of the last accepted tap on the "check distribution" link. The English
     * and the "hi" rule builders both compare against it to ignore taps within 1000 ms of the
     * previous one. It starts at 0, so the first tap always passes.
     */
    private var checkDistributionLastClickTime = 0L
    val viewModel: TournysViewModel by store()
    val ticketsViewModel: TicketsViewModel by store()
    /**
     * Queried on every bell tap to see whether a reminder is already stored for this tournament's
     * _id.
     */
    val dao = TourneyInfoDao()
    var isChecked = false
        private set

    /**
     * True only for an eliminated user whose group allows rejoining and who has a next tournament.
     * When true, the register button skips the disabled "full" state even if joined users equal
     * the table maximum. Lazy, so it is computed once from the data object as it was at first
     * access.
     */
    val canRejoin: Boolean by lazy {
        tournys_plan_details.userStatus == "ELIMINATED" &&
                tournys_plan_details.groupRejoinEligible == true
                && tournys_plan_details.nextTourney != null
    }

    /**
     * Explicit accessors for the debounce timestamp, so the property itself can stay private while
     * other code reads or resets it.
     */
    fun setCheckDistributionLastClickTime(checkDistributionLastClickTime: Long) {
        this.checkDistributionLastClickTime = checkDistributionLastClickTime
    }

    fun getCheckDistributionLastClickTime(): Long {
        return checkDistributionLastClickTime
    }

    /**
     * Closes this screen when the returned result code equals
     * PlayersJoinedTournysActivity.REQUEST_CODE. The request code used at launch (100) is not
     * compared, so any child activity returning that result code closes it.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == PlayersJoinedTournysActivity.REQUEST_CODE)
            finish()
    }

    @SuppressLint("SetTextI18n")
    @Suppress("UNNECESSARY_SAFE_CALL")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_tournys_details)
        // The action bar is hidden because the layout supplies its own back arrow and title.
        supportActionBar?.hide()

        iv_backTournys.onOneClick {
            onBackPressed()
        }

        // Maps the format to the header title. "pools" gives the pool value followed by the pool
        // string, for example 101 and that string. "ko" and "points" use their own strings. Any
        // other value, including an empty one, falls back to the deals text.
        val rummyPoolType = when (tournys_plan_details.configDetails.format) {
            "pools" -> {
                "${tournys_plan_details.configDetails.poolValue} ${getString(R.string.pool)}"
            }
            "ko" -> {
                getString(R.string.ko_deals)
            }
            "points" -> {
                getString(R.string.points)
            }
            else -> {
                getString(R.string.deals_txt)
            }
        }
        tv_tournysTitle.text = rummyPoolType

        // The bell is always visible. Its starting icon reflects whether the dao already holds a
        // reminder for this tournament id.
        iv_notifyTournys.visibility = View.VISIBLE
        setNotification(dao.tourneyExists(tournys_plan_details._id))
        // Each tap asks the dao again instead of trusting a cached flag, so the toggle follows the
        // stored state even if a reminder was added or removed elsewhere. Removing a reminder is
        // silent; adding one also shows a toast.
        iv_notifyTournys.setOnClickListener {
            if (dao.tourneyExists(tournys_plan_details._id)) {
                setNotification(false)
                deleteTourneyRemainder(this, tournys_plan_details._id)
            } else {
                setNotification(true)
                addTourneyRemainder(this, tournys_plan_details, true)
                showToast(getString(R.string.notification_remainder))
            }
        }
        // Shown as joined users over the plan's table maximum, for example "35 / 100".
        tv_players.text =
            "${tournys_plan_details.joinedUsers} / ${tournys_plan_details.planDetails.formattedMaxTables}"
        tv_winners.text =
            "${toDecimalFormat(tournys_plan_details.planDetails.winnersPercent)}% ${getString(R.string.winners)}"
        tv_time.text = "${getDateTime(tournys_plan_details.startTime)}"
        tv_info_id.text = tournys_plan_details.tournamentUID
        tv_deals.text = "${tournys_plan_details.planDetails.deals} ${getString(R.string.deals)}"
        tv_coins.text = "${tournys_plan_details.inPlayAmount} ${getString(R.string.chips)}"

        // The drop row is filled only when a first drop value exists, as "first / middle" after
        // decimal formatting. For "ko" it is overwritten further down with the not-applicable text
        // regardless.
        if (tournys_plan_details.configDetails.firstDropValue.isNotEmpty()) {
            tv_drop.text =
                "${toDecimalFormat(tournys_plan_details.configDetails.firstDropValue)} / ${toDecimalFormat(
                    tournys_plan_details.configDetails.middleDropValue
                )}"
        }

//        Tournament KO and Points Rules
        if (tournys_plan_details.configDetails.format == "ko" || tournys_plan_details.configDetails.format == "points") {
            // Ante levels are listed only for the ko and points formats. A null or empty list
            // hides the whole ante row.
            val anteList = tournys_plan_details.anteList
            if (!anteList.isNullOrEmpty()) {
                ante_ll.visibility = View.VISIBLE
                var anteLevels = ""
                // Builds one "R<n> - <value>, " entry per level, numbered from 1. For [10, 20]
                // this gives "R1 - 10, R2 - 20, ". trim then leaves a trailing ",", which
                // removeSuffix strips, giving "R1 - 10, R2 - 20".
                anteList.forEachIndexed { index, i ->
                    anteLevels += "R${index + 1} - $i, "
                }
                tv_ante.text = anteLevels.trim().removeSuffix(",")

                ante_titletv.setOnClickListener {
                    showCustomInfoPopup(
                        "${getString(R.string.ante)}",
                        "${getString(R.string.ante_desc)}"
                    )
                }
                // The info glyph forwards to the title's handler, so both open the same ante
                // popup.
                ante_infotv.setOnClickListener {
                    ante_titletv.performClicked()
                }
            } else {
                ante_ll.visibility = View.GONE
            }
            // The info icon is first shown for both formats and then hidden again just below for
            // points, so it stays only for ko. Its popup always uses the ko texts.
            iv_infoTournys.visibility = View.VISIBLE
            iv_infoTournys.setOnClickListener {
                showCustomInfoPopup(
                    "${getString(R.string.ko_deals)}",
                    "${getString(R.string.ko_tourney_desc)}"
                )
            }

            // For points, the drop values set above are kept. For ko, they are replaced by the
            // not-applicable text.
            if (tournys_plan_details.configDetails.format == "points") {
                iv_infoTournys.visibility = View.GONE
            } else {
                tv_drop.text = getString(R.string.not_applicable)
            }
        } else {
            iv_infoTournys.visibility = View.GONE
            ante_ll.visibility = View.GONE
        }

        // Same format mapping as the header title, written here to the tourney type row.
        val rummyTurneysType = when (tournys_plan_details.configDetails.format) {
            "pools" -> {
                "${tournys_plan_details.configDetails.poolValue} ${getString(R.string.pool)}"
            }
            "ko" -> {
                getString(R.string.ko_deals)
            }
            "points" -> {
                getString(R.string.points)
            }
            else -> {
                getString(R.string.deals_txt)
            }
        }
        tourneyTypeTV.text = rummyTurneysType

        // pool rummy hides deals, winners and coins; ko hides deals
        if (tournys_plan_details.configDetails.format == "pools") {
            deals_ll.visibility = View.GONE
            winners_ll.visibility = View.GONE
            coins_ll.visibility = View.GONE
        }
        if (tournys_plan_details.configDetails.format == "ko") {
            deals_ll.visibility = View.GONE
        }

        // Starts the countdown text from the tournament start time through the setTournamentsTimer
        // extension, drawn in green.
        tv_timer.setTextColor(resources.getColor(R.color.green))
        tv_timer.setTournamentsTimer(tournys_plan_details.startTime)

        // winners amount display code---------------
        if (tournys_plan_details.planDetails.tableWinnersApplicable) {
            if (tournys_plan_details.planDetails.tableSecondWinnings == 0.0) {
                ll_winnersSingle.visibility = View.VISIBLE
                ll_winnersMultible.visibility = View.GONE
                tv_winnersAmount.text =
                    "${'\u20B9'}${toDecimalFormat(tournys_plan_details.planDetails.tableWinnerWinnings)}"
                // The bonus row needs a special tournament and a positive first bonus. The null
                // check together with ?:0 makes a missing value count as not positive, so null and
                // 0 both leave the row at its layout default.
                if (tournys_plan_details.planDetails.specialTournament == true
                    && tournys_plan_details.planDetails.firstBonusWinnings!=null &&
                    (tournys_plan_details.planDetails.firstBonusWinnings?:0)>0) {
                    ll_rankSingle.visibility = View.VISIBLE
                    tv_rank_single.text = "${tournys_plan_details.planDetails.firstBonusWinnings}"
                }
            } else {
                ll_winnersSingle.visibility = View.GONE
                ll_winnersMultible.visibility = View.VISIBLE
                tv_winnersAmount1.text = "${'\u20B9'}${toDecimalFormat(tournys_plan_details.planDetails.tableWinnerWinnings)}"
                tv_winnersAmount2.text = "${'\u20B9'}${toDecimalFormat(tournys_plan_details.planDetails.tableSecondWinnings)}"

                // In the two-row layout, each bonus row is shown or hidden on its own. For
                // example, a first bonus of 50 and a null second bonus show rank 1 and hide rank
                // 2. In non-special tournaments, both rows keep their layout default.
                if (tournys_plan_details.planDetails.specialTournament == true) {
                    if (tournys_plan_details.planDetails.firstBonusWinnings!=null &&
                        (tournys_plan_details.planDetails.firstBonusWinnings?:0)>0) {
                        ll_rank1.visibility = View.VISIBLE
                        tv_winnersAmount1_special.text =
                            "${tournys_plan_details.planDetails.firstBonusWinnings}"
                    }else{
                        ll_rank1.visibility = View.GONE
                    }
                    if (tournys_plan_details.planDetails.secondBonusWinnings!=null &&
                        (tournys_plan_details.planDetails.secondBonusWinnings?:0)>0) {
                        ll_rank2.visibility = View.VISIBLE
                        tv_winnersAmount2_special.text =
                            "${tournys_plan_details.planDetails.secondBonusWinnings}"
                    }else{
                        ll_rank2.visibility = View.GONE
                    }
                }
            }
        } else {
            ll_winnersSingle.visibility = View.GONE
            ll_winnersMultible.visibility = View.GONE
        }

        // A points tournament with a nonzero conversion value gets an explanatory line and a
        // second coins row showing the rupee value per coin. The saved-language check picks the
        // escaped text for "hi" and the English sentence otherwise.
        if (tournys_plan_details.configDetails.format == "points" && tournys_plan_details.conversionPointValue != 0.0) {
            pointsInfo.visibility = View.VISIBLE
            pointsInfo.text = if (retrievePermanentString("SELECTED_LANGUAGE") == "hi"){
                "\u092a\u094d\u0930\u0924\u094d\u092f\u0947\u0915 \u092f\u0942\u095b\u0930 \u0915\u094b 6 \u0921\u0940\u0932\u094d\u0938 \u0915\u0947 \u0916\u093c\u0924\u092e \u0939\u094b\u0928\u0947 \u092a\u0930 \u092c\u091a\u0947 \u0939\u0930 \u0938\u093f\u0915\u094d\u0915\u0947 \u0915\u0947 \u0932\u093f\u090f \u20b9${toDecimalFormat(tournys_plan_details.conversionPointValue)} \u092e\u093f\u0932\u0947\u0917\u093e"
            }else {
                "Each user will be awarded ₹${toDecimalFormat(tournys_plan_details.conversionPointValue)} for every coin they hold at the end of 6 deals"
            }
            coins_ll2.visibility = View.VISIBLE
            tv_coins2.text = "₹ ${toDecimalFormat(tournys_plan_details.conversionPointValue)}"
        }

        // Important Notes
        if (retrievePermanentString("SELECTED_LANGUAGE") == "hi") setImportantDescHindi() else setImportantDesc()
        // Toggles the notes between hidden and shown. The icon swaps between expand and collapse
        // so it always matches the current visibility.
        tv_info.setOnClickListener {
            if (isExpanded) {
                tv_infoDesc.visibility = View.GONE
                tv_info.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, R.drawable.ic_expand_gray, 0)
                isExpanded = false
            } else {
                tv_infoDesc.visibility = View.VISIBLE
                // The scroll is posted so it runs after the newly visible description has been
                // laid out. An immediate fullScroll would measure the old content and stop short
                // of the end.
                scroll_view.post(Runnable {
                    scroll_view.fullScroll(View.FOCUS_DOWN)
                })
                tv_info.setCompoundDrawablesRelativeWithIntrinsicBounds(
                    0,
                    0,
                    R.drawable.ic_collapse_gray,
                    0
                )
                isExpanded = true
            }
        }

        //Entry Fee
        var flFreeOnClickAction = ""

        // A local function, so it can write flFreeOnClickAction declared just above. The register
        // click handler reads that value later: empty lets a tap go on to a balance check, and any
        // other value stops it there. The function shows either a struck-through original fee
        // beside the discounted one or the plain fee. For a free tournament it then also decides
        // the button state and returns early from several branches.
        fun normalCashTourney() {
            log("tournys_plan_details_data", tournys_plan_details.toString())
            if (tournys_plan_details.planDetails.isDiscountApplicable == true) {
                // With entryFee 100 and discountEntryFee 60, the view shows "₹100" with a
                // strike-through flag beside "₹60" as the payable fee.
                tv_discountEntryFee.visibility = View.VISIBLE
                tv_discountEntryFee.text =
                    "${'\u20B9'}${tournys_plan_details.planDetails.entryFee}"
                tv_discountEntryFee.paintFlags =
                    tv_discountEntryFee.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
                tv_entryFee.text =
                    "${'\u20B9'}${tournys_plan_details.planDetails.discountEntryFee?.let {
                        toDecimalFormat(
                            it
                        )
                    }}"
            } else {
                tv_entryFee.text =
                    "${'\u20B9'}${toDecimalFormat(tournys_plan_details.planDetails.entryFee)}"
            }
            // A discount down to exactly 0 makes the tournament free. The fee reads as the free
            // string, and for a user who has not joined, the rest of this function chooses the
            // button state. The button block near the end of onCreate skips this free case, so the
            // state set here is kept.
            if (tournys_plan_details.planDetails.isDiscountApplicable == true && tournys_plan_details.planDetails.discountEntryFee == 0) {
                tv_discountEntryFee.visibility = View.GONE
                tv_entryFee.text = getString(R.string.free)
                entry_tv.visibility = View.GONE
                flFreeOnClickAction = ""
                if (!tournys_plan_details.userJoined) {
                    btn_joinTournys.isEnabled = true
                    btn_joinTournys.setBackgroundResource(R.drawable.green_button)
                    btn_joinTournys.text = getString(R.string.register)
                    flFreeOnClickAction = ""
                    // With a non-empty category list, the user must match it by user_category or
                    // by category from the current activity's profile. The !! requires that
                    // profile to be loaded already.
                    if (tournys_plan_details.groupDetails?.categories?.isNotEmpty() == true) {
                        if (!(tournys_plan_details.groupDetails?.categories ?: emptyList()).contains(
                                (currentActivity as BaseActivity).profileViewModel.userProfileInfo.value!!.user_category
                            ) && !(tournys_plan_details.groupDetails?.categories ?: emptyList()).contains(
                                (currentActivity as BaseActivity).profileViewModel.userProfileInfo.value!!.category
                            )
                        ) {
                            // A user outside the listed categories still gets an enabled button,
                            // now with a lock icon. "addmoney" makes the click handler skip every
                            // balance check.
                            btn_joinTournys.isEnabled = true
                            btn_joinTournys.drawableRight(R.drawable.lock_white)
                            flFreeOnClickAction = "addmoney"
                            return
                        }
                        // Registration is open while getRemainTImeInMinutes(startTime) is at least
                        // ticketsCloseTime and below ticketsOpenTime. Both values must be non-null
                        // here, or !! throws. With close 5 and open 30, a value of 20 opens
                        // registration, while 60 falls through to the countdown below.
                        if (getRemainTImeInMinutes(tournys_plan_details.startTime) >= tournys_plan_details.ticketsCloseTime!! && getRemainTImeInMinutes(
                                tournys_plan_details.startTime
                            ) < tournys_plan_details.ticketsOpenTime!!
                        ) {
                            btn_joinTournys.isEnabled = true
                            btn_joinTournys.setBackgroundResource(R.drawable.green_button)
                            btn_joinTournys.text = getString(R.string.register)
                            flFreeOnClickAction = ""
                            return
                        }
                        // Outside that window, the button turns gray and counts down to startTime
                        // minus ticketsOpenTime minutes; for example, an open time of 30 gives
                        // startTime - 1,800,000 ms. The trailing block passed to the timer
                        // restyles the button as a green register button.
                        btn_joinTournys.isEnabled = true
                        btn_joinTournys.setBackgroundResource(R.drawable.gray_button)
                        btn_joinTournys.setHrsCountDownTimer(
                            endTime = tournys_plan_details.startTime - (tournys_plan_details.ticketsOpenTime ?: 0) * 60000L,
                            prefixText = "${getString(R.string.registrations_open_in)} "
                        ) {
                            btn_joinTournys.setBackgroundResource(R.drawable.green_button)
                            btn_joinTournys.text = getString(R.string.register)
                            flFreeOnClickAction = ""
                        }
                        flFreeOnClickAction = ""
                    } else {
                        // Same registration window and countdown as above, for free tournaments
                        // without a category restriction.
                        if (getRemainTImeInMinutes(tournys_plan_details.startTime) >= tournys_plan_details.ticketsCloseTime!! && getRemainTImeInMinutes(
                                tournys_plan_details.startTime
                            ) < tournys_plan_details.ticketsOpenTime!!
                        ) {
                            btn_joinTournys.isEnabled = true
                            btn_joinTournys.setBackgroundResource(R.drawable.green_button)
                            btn_joinTournys.text = getString(R.string.register)
                            flFreeOnClickAction = ""
                            return
                        }
                        btn_joinTournys.isEnabled = true
                        btn_joinTournys.setBackgroundResource(R.drawable.gray_button)
                        btn_joinTournys.setHrsCountDownTimer(
                            endTime = tournys_plan_details.startTime - (tournys_plan_details.ticketsOpenTime ?: 0) * 60000L,
                            prefixText = "${getString(R.string.registrations_open_in)} "
                        ) {
                            btn_joinTournys.setBackgroundResource(R.drawable.green_button)
                            btn_joinTournys.text = getString(R.string.register)
                            flFreeOnClickAction = ""
                        }
                        flFreeOnClickAction = ""
                    }
                }
            }
        }

        // Shows the number of passes required, next to a ticket icon, and hides the struck-through
        // fee.
        fun ticketsTourney() {
            tv_entryFee.text =
                tournys_plan_details.planDetails.passesApplicable?.let { toDecimalFormat(it) }
                    .toString()
            tv_entryFee.setCompoundDrawablesRelativeWithIntrinsicBounds(
                R.drawable.ic_ticket_icon,
                0,
                0,
                0
            )
            tv_discountEntryFee.visibility = View.GONE
        }

        // Shows the token count with a token icon padded by 5 dp, and hides the struck-through
        // fee.
        fun tokensTourney() {
            tv_entryFee.text =
                tournys_plan_details.planDetails.entryTokens.toString()
            tv_entryFee.setCompoundDrawablesRelativeWithIntrinsicBounds(
                R.drawable.ic_token_white_big,
                0,
                0,
                0
            )
            tv_entryFee.compoundDrawablePadding = dpToPx(5)
            tv_discountEntryFee.visibility = View.GONE
        }

        // For a joined user, the fee display follows amountType. An amountType other than the
        // three listed leaves the fee views as laid out. A "Tickets" tournament whose discount
        // brings the fee to 0 still goes through normalCashTourney, so the free display wins over
        // passes.
        if (tournys_plan_details.userJoined) {
            when (tournys_plan_details.amountType) {
                "Cash" -> {
                    normalCashTourney()
                }
                "Tokens" -> {
                    tokensTourney()
                }
                "Tickets" -> {
                    if (tournys_plan_details.planDetails.isDiscountApplicable == true && tournys_plan_details.planDetails.discountEntryFee == 0) {
                        normalCashTourney()
                    } else if (isTicketApplicable) {
                        ticketsTourney()
                    } else {
                        normalCashTourney()
                    }
                }
            }
        } else {
            // For a user who has not joined, the order is: free discount first, then tokens, then
            // tickets, and otherwise cash.
            if (tournys_plan_details.planDetails.isDiscountApplicable == true && tournys_plan_details.planDetails.discountEntryFee == 0) {
                normalCashTourney()
            } else if (isTokensApplicable) {
                tokensTourney()
            } else if (isTicketApplicable) {
                ticketsTourney()
            } else {
                normalCashTourney()
            }
        }
        // Runs after the fee setup and overrides its button styling. A joined user always sees the
        // un-register style. For others, a full tournament without rejoin (for example max 100 and
        // joined 100) disables the button as "full", even when it is free. Any non-free tournament
        // becomes a green, enabled register button. A free one keeps the state normalCashTourney
        // chose.
        if (tournys_plan_details.userJoined) {
            btn_joinTournys.text = getString(R.string.un_register)
            btn_joinTournys.setTextColor(resources.getColor(R.color.black))
            btn_joinTournys.setBackgroundResource(R.drawable.white_dull_button)
        } else {
            btn_joinTournys.text = getString(R.string.register)
            btn_joinTournys.setTextColor(resources.getColor(R.color.white))
            if (!canRejoin && tournys_plan_details.planDetails.formattedMaxTables == tournys_plan_details.joinedUsers) {
                btn_joinTournys.setBackgroundResource(R.drawable.gray_button)
                btn_joinTournys.isEnabled = false
                btn_joinTournys.text = getString(R.string.full)
            } else if (!(tournys_plan_details.planDetails.isDiscountApplicable == true && tournys_plan_details.planDetails.discountEntryFee == 0)) {
                btn_joinTournys.setBackgroundResource(R.drawable.green_button)
                btn_joinTournys.isEnabled = true
                btn_joinTournys.text = getString(R.string.register)
            }
        }

        // A user whose username status equals REGISTERED is sent to the username check and goes no
        // further. Otherwise checkFraudStatus runs the block, which proceeds only for a user who
        // has not joined and whose flFreeOnClickAction is empty; for a joined user the tap does
        // nothing further here. The balance check is chosen with tickets first, then tokens, then
        // cash. The !! requires a loaded profile.
        btn_joinTournys.onOneClick {
            val profileInfo = profileViewModel.userProfileInfo.value!!
            if (profileInfo.usernameUpdateStatus == UsernameUpdateStatus.REGISTERED.type) {
                currentActivity?.let { activity -> checkUserNameUpdated(activity) }
            } else {
                checkFraudStatus("JOIN_GAME") {
                    if (flFreeOnClickAction.isEmpty() && !tournys_plan_details.userJoined) {
                        if (isTicketApplicable) {
                            checkTicketBalance(tournys_plan_details)
                        } else if (isTokensApplicable) {
                            checkBalanceTokens()
                        } else {
                            checkBalance(tournys_plan_details)
                        }
                    }
                }
            }
        }
        // On success, the screen finishes only when calendar read and write permissions are
        // already held. The toast, notification subscription and reminder are still issued in the
        // same pass either way. On failure, the server description is shown in an alert whose
        // confirm does nothing.
        viewModel.joinTournament.observe(this) {
            log("joinTournament", it.toJson().toString())
            if (it.success) {
                if(CalendarHelper.haveCalendarReadWritePermissions(this)){
                    finish()
                }
                showToast(getString(R.string.tourney_register_success))
                globalSocketVM.subscribeNotifications()
                addTourneyRemainder(this, tournys_plan_details, true)
            } else {
                gameAlert(
                    getString(R.string.oops),
                    it.description,
                    getString(R.string.ok),
                    "",
                    onConfirm = { _, _ -> }
                )
            }
        }
        // Same handling for ticket joins, except that finish is the last step here, after the
        // subscription, toast and reminder.
        viewModel.joinTournamentByTicket.observe(this) {
            if (it.success) {
                globalSocketVM.subscribeNotifications()
                showToast(getString(R.string.tourney_register_success))
                addTourneyRemainder(this, tournys_plan_details, true)
                if(CalendarHelper.haveCalendarReadWritePermissions(this)){
                    finish()
                }
            } else {
                gameAlert(
                    getString(R.string.oops),
                    it.description,
                    getString(R.string.ok),
                    "",
                    onConfirm = { _, _ -> }
                )
            }
        }
        btn_playersJoined.onOneClick {
            // the screen is not opened over a running multi table game
            if (PlayersJoinedTournysActivity::class.simpleName != "MultiTableGameActivity"
                || currentActivity == null
                || currentActivity !is MultiTableGameActivity
            ) {
                // Passes the plan details and starts the players list for a result with request
                // code 100. onActivityResult closes this screen when the child returns
                // PlayersJoinedTournysActivity.REQUEST_CODE.
                log("$$$ launchActivity", PlayersJoinedTournysActivity::class.simpleName)
                Intent(this, PlayersJoinedTournysActivity::class.java).run {
                    putExtra("TOURNYS_PLAN_DETAILS", tournys_plan_details)
                    startActivityForResult(this, 100, null)
                }
            }
        }
        // Set up last, after the detail views, so the prize pool and winners list start from the
        // seat counts described in handleSeekBar.
        handleSeekBar(tournys_plan_details)
    }

    /**
     * Asks the view model to check the cash balance for this plan and tournament id, and observes
     * the reply. A balance at least equal to totalEntryFee opens the confirmation with
     * CheckBalanceJoinAction; a lower balance opens the insufficient-balance sheet.
     */
    private fun checkBalance(activeTournamentsInfo: ActiveTournamentsInfo) {
        viewModel.checkBalanceAndJoin(activeTournamentsInfo.planId, activeTournamentsInfo._id)
            .observe(this) { response ->
                log(
                    "checkUserAvailableBalanceResponse",
                    response.toJson().toString()
                )
                if (response.info.availableBalance >= response.info.totalEntryFee) {
                    showTournamentsConfirmation(
                        response.info,
                        activeTournamentsInfo,
                        CheckBalanceJoinAction(this@TournysDetailsActivity, activeTournamentsInfo)
                    )
                } else {
                    // The third argument is the shortfall. The fee is truncated with toInt before
                    // subtracting, and abs removes the sign, so a balance of 40 against a fee of
                    // 100 gives 60.
                    InsufficientBalanceActivity.newInstance(
                        response.info.availableBalance,
                        response.info.totalEntryFee,
                        abs(response.info.availableBalance - response.info.totalEntryFee.toInt()),
                        false,
                        ""
                    ).show(supportFragmentManager,"")
                }
            }
    }

    /**
     * Sends the plan id, the token and purchase ids from jaxViewModel's current round (empty
     * strings when absent), and the tournament id. Enough balance opens the confirmation with
     * useTokens set. A short balance only shows a snack with the insufficient-tickets string.
     */
    private fun checkBalanceTokens() {
        val activeTournamentsInfo = tournys_plan_details
        viewModel.checkUserAvailableTokens(
            activeTournamentsInfo.planId,
            jaxViewModel.jaxRoundLL.value?.tokenId.orEmpty(),
            jaxViewModel.jaxRoundLL.value?.purchaseId.orEmpty(),
            activeTournamentsInfo._id
        ).observe(this) { response ->
            if (response.info.availableBalance >= response.info.totalEntryFee) {
                showTournamentsConfirmation(
                    response.info,
                    activeTournamentsInfo,
                    CheckBalanceTokensAction(this@TournysDetailsActivity),
                    useTokens = true
                )
            } else {
                val title = getString(R.string.insufficient_tickets_err_msg)
                showSnack(title)
            }
        }
    }

    /**
     * Same flow for tickets through ticketsViewModel. A balance at least equal to totalEntryFee
     * opens the confirmation with useTickets set, and a lower balance shows the
     * insufficient-tickets snack.
     */
    private fun checkTicketBalance(activeTournamentsInfo: ActiveTournamentsInfo) {
        ticketsViewModel.checkUserAvailableTickets(
            activeTournamentsInfo.planId,
            activeTournamentsInfo._id
        ).observe(this) { response ->
            log(
                "checkUserAvailableTickets",
                response.toJson().toString()
            )
            if (response.info.availableBalance >= response.info.totalEntryFee) {
                showTournamentsConfirmation(
                    response.info,
                    activeTournamentsInfo,
                    CheckTicketBalanceAction(this@TournysDetailsActivity, activeTournamentsInfo),
                    useTickets = true
                )
            } else {
                val title = getString(R.string.insufficient_tickets_err_msg)
                showSnack(title)
            }
        }
    }

    /**
     * Only swaps the bell icon. Storing or deleting the reminder is left to the caller.
     */
    @SuppressLint("InflateParams")
    private fun setNotification(isActive: Boolean) {
        if (isActive)
            iv_notifyTournys.setImageResource(R.drawable.ic_notification)
        else
            iv_notifyTournys.setImageResource(R.drawable.ic_notification_inactive)
    }

    private fun setImportantDesc() {
        val rule1 =
            "1. Players will be shuffled and assigned to multiple tables, each table of ${tournys_plan_details.planDetails.tablePlayers} players each."
        val rule2 =
            if (tournys_plan_details.configDetails.format == "pools") "2. The ranking will be based on total skill points allotted to a user based on his gameplay. Higher the points, higher the ranking." else if (tournys_plan_details.configDetails.format == "ko") "2. Player who has highest Count in each round will be eliminated" else "2. Each user will be given ${tournys_plan_details.inPlayAmount} Chips at the start of the tournament."
        val rule3 =
            if (tournys_plan_details.configDetails.format == "pools") "3. For the eliminated users, Table Ranking will depend on the deal number in which a user is eliminated. For example, if user 1 get's eliminated in deal 4 and user 2 get's eliminated in deal 6, user 2 will be placed higher in the ranking since he played for longer. In case where both users get eliminated in the same deal, user with the least count will rank higher." else if (tournys_plan_details.configDetails.format == "ko") "3. Multiple eliminations happen when two or more players have same highest Count." else "3. Players will play a maximum of ${tournys_plan_details.planDetails.deals.toDouble().toInt()} deals across each table."
        val rule4 =
            if(tournys_plan_details.configDetails.format == "pools") "4. A user will get eliminated if his points count goes beyond 100/200" else if (tournys_plan_details.configDetails.format == "ko") "4. The prize pool will be distributed based on the final skill points of users across all the tables after the completion of Tournament." else "4. The prize pool will be distributed based on the final chips balance of users across all the tables after the completion of ${tournys_plan_details.planDetails.deals} deals across all tables."
        val rule5 =
            "5. The final prize pool may vary based on actual users joined (check distribution)."
        val rule6 =
            if (tournys_plan_details.configDetails.format == "points") "6. Each user will be awarded ₹${toDecimalFormat(tournys_plan_details.conversionPointValue)} for every coin they hold at the end of 6 deals Point${if (tournys_plan_details.planDetails.tableWinnersApplicable) "\n7. Winners of each table will get additional amount as mentioned below." else ""}" else if (tournys_plan_details.planDetails.tableWinnersApplicable) "6. Winners of each table will get additional amount as mentioned below." else ""
        // The bonus line uses "7." except in points format, which uses "8." whether or not the
        // extra table-winner line was added to rule6.
        val bonusRuleNumber = if (tournys_plan_details.configDetails.format != "points") "7." else "8."
        // Special tournament with usable bonus true: the usable-bonus line. Special with usable
        // bonus null or false: the issued-bonus line, ending in "rules". Any non-special
        // tournament: an empty string.
        val rule7 =
            if((tournys_plan_details.planDetails.specialTournament == true)&&(tournys_plan_details.planDetails.isUsableBonus == true)) "$bonusRuleNumber Bonus Winnings will be added to your 'Usable Bonus' and can be used to play Cash Games immediately." else if ((tournys_plan_details.planDetails.specialTournament == true) && ((tournys_plan_details.planDetails.isUsableBonus == null) || (tournys_plan_details.planDetails.isUsableBonus == false))) "$bonusRuleNumber Bonus Winnings will be added to your 'Issued Bonus'. Release of Issued Bonus is subject to these rules." else ""
        val ruleAll =
            "$rule1\n$rule2\n$rule3\n$rule4\n$rule5\n$rule6\n$rule7"
        val string = SpannableString(ruleAll)


        // Opens the winners popup at most once per 1000 ms, using the shared timestamp. For
        // example, taps at 5,000 and 5,600 ms open one popup, and a third tap at 6,100 ms opens
        // another. updateDrawState colors the phrase and underlines it so it reads as a link.
        val clickableSpan: ClickableSpan = object : ClickableSpan() {
            override fun onClick(widget: View) {
                if (System.currentTimeMillis() - checkDistributionLastClickTime > 1000) {
                    checkDistributionLastClickTime = System.currentTimeMillis()
                    ShowTournamentsWinnersListPopup(
                        this@TournysDetailsActivity,
                        tournys_plan_details,
                        tournys_plan_details.planDetails,
                        tournys_plan_details.joinedUsers
                    )
                }
            }

            override fun updateDrawState(ds: TextPaint) {
                super.updateDrawState(ds)
                ds.color = resources.getColor(R.color.kquiz_light_red)
                ds.isUnderlineText = true
            }
        }

        // The bonus link opens the bonus distribution popup on every tap, with no debounce, and is
        // drawn in the same link style.
        val bonusSpannable: ClickableSpan = object : ClickableSpan() {
            override fun onClick(widget: View) {
                this@TournysDetailsActivity.showBonusDistributionPopup()
            }

            override fun updateDrawState(ds: TextPaint) {
                super.updateDrawState(ds)
                ds.color = resources.getColor(R.color.kquiz_light_red)
                ds.isUnderlineText = true
            }
        }


        // The bonus link is set only when rule7 is non-empty and "rules" occurs. indexOf takes the
        // first occurrence, and 5 is the length of "rules", so the span covers exactly that word.
        if(rule7.isNotEmpty()&&ruleAll.contains("rules")) {
            string.setSpan(
                bonusSpannable,
                ruleAll.indexOf("rules"),
                ruleAll.indexOf("rules")+5,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
        }

        // rule5 is constant and always contains "check distribution", so the index is never -1. 18
        // is the phrase's length, so the span ends right after it.
        string.setSpan(
            clickableSpan,
            ruleAll.indexOf("check distribution"),
            ruleAll.indexOf("check distribution") + 18,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        tv_infoDesc.text = string
        // LinkMovementMethod is what routes taps on the text to the ClickableSpans. Without it,
        // the links are drawn but never fire.
        tv_infoDesc.movementMethod = LinkMovementMethod.getInstance()
    }

    /**
     * Variant used when the saved language is "hi", with the same structure, numbering and spans
     * as the English builder. Here rule2 and rule3 distinguish only pools from every other format,
     * so ko shares the text used for points.
     */
    private fun setImportantDescHindi() {

        val rule1 = "1. \u0916\u093f\u0932\u093e\u0921\u093f\u092f\u094b\u0902 \u0915\u093e  \u092b\u0947\u0930\u092c\u0926\u0932 \u0915\u0930\u0915\u0947 \u0909\u0928\u0915\u094b \u0935\u093f\u092d\u093f\u0928\u094d\u0928 \u091f\u0947\u092c\u0932\u094d\u0938 \u092e\u0947\u0902 \u092d\u093e\u0917 \u0915\u093f\u092f\u093e \u091c\u093e\u092f\u0947\u0917\u093e \u091c\u0948\u0938\u0947 \u092a\u094d\u0930\u0924\u094d\u092f\u0947\u0915 \u091f\u0947\u092c\u0932 \u092e\u0947\u0902 ${tournys_plan_details.planDetails.tablePlayers} \u0916\u093f\u0932\u093e\u0921\u0940 \u0939\u094b\u0902\u0917\u0947\u0964 "
        val rule2 = if(tournys_plan_details.configDetails.format == "pools") "2. \u0930\u0948\u0902\u0915\u093f\u0902\u0917 \u090f\u0915 \u092f\u0942\u095b\u0930 \u0915\u094b \u0909\u0938\u0915\u0947 \u0917\u0947\u092e\u092a\u094d\u0932\u0947 \u0915\u0947 \u0906\u0927\u093e\u0930 \u092a\u0930 \u0906\u0935\u0902\u091f\u093f\u0924 \u0938\u094d\u0915\u093f\u0932\u094d\u0932 \u092a\u0949\u0907\u0902\u091f\u094d\u0938 \u092a\u0930 \u0906\u0927\u093e\u0930\u093f\u0924 \u0939\u094b\u0917\u0940\u0964 \u091c\u093f\u0924\u0928\u0947 \u090a\u0901\u091a\u0947 \u092a\u0949\u0907\u0902\u091f\u094d\u0938, \u0909\u0924\u0928\u0940 \u090a\u0902\u091a\u0940 \u0930\u0948\u0902\u0915\u093f\u0902\u0917" else "2. \u092a\u094d\u0930\u0924\u094d\u092f\u0947\u0915 \u0916\u093f\u0932\u093e\u0921\u0940 \u0915\u094b \u091f\u0942\u0930\u094d\u0928\u093e\u092e\u0947\u0902\u091f \u0915\u0940 \u0936\u0941\u0930\u0941\u0906\u0924 \u092e\u0947\u0902 ${tournys_plan_details.inPlayAmount} \u091a\u093f\u092a\u094d\u0938 \u0926\u093f\u090f \u091c\u093e\u090f\u0902\u0917\u0947\u0964"
        val rule3 = if(tournys_plan_details.configDetails.format == "pools") "3. \u090f\u0932\u093f\u092e\u093f\u0928\u0947\u091f \u0939\u0941\u090f \u092f\u0942\u091c\u0930\u094d\u0938 \u0915\u0947 \u0932\u093f\u090f, \u0930\u0948\u0902\u0915\u093f\u0902\u0917 \u0909\u0938 \u0921\u0940\u0932 \u0928\u0902\u092c\u0930 \u092a\u0930 \u0928\u093f\u0930\u094d\u092d\u0930 \u0915\u0930\u0947\u0917\u0940 \u091c\u093f\u0938\u092e\u0947\u0902 \u092f\u0942\u095b\u0930 \u0915\u094b \u090f\u0932\u093f\u092e\u093f\u0928\u0947\u091f \u0915\u093f\u092f\u093e \u0917\u092f\u093e \u0939\u0948\u0964 \u0909\u0926\u093e\u0939\u0930\u0923 \u0915\u0947 \u0932\u093f\u090f, \u092f\u0926\u093f \u092f\u0942\u095b\u0930-1 \u0921\u0940\u0932 4 \u092e\u0947\u0902 \u090f\u0932\u093f\u092e\u093f\u0928\u0947\u091f \u0939\u094b \u091c\u093e\u0924\u093e \u0939\u0948 \u0914\u0930 \u092f\u0942\u095b\u0930-2 \u0921\u0940\u0932 6 \u092e\u0947\u0902 \u090f\u0932\u093f\u092e\u093f\u0928\u0947\u091f \u0939\u094b \u091c\u093e\u0924\u093e \u0939\u0948, \u0924\u094b \u092f\u0942\u095b\u0930-2 \u0915\u094b \u0930\u0948\u0902\u0915\u093f\u0902\u0917 \u092e\u0947\u0902 \u0909\u091a\u094d\u091a \u0938\u094d\u0925\u093e\u0928 \u092a\u0930 \u0930\u0916\u093e \u091c\u093e\u090f\u0917\u093e \u0915\u094d\u092f\u094b\u0902\u0915\u093f \u0935\u0939 \u0905\u0927\u093f\u0915 \u0938\u092e\u092f \u0924\u0915 \u0916\u0947\u0932\u0924\u093e \u0939\u0948\u0964 \u0905\u0917\u0930 \u0926\u094b\u0928\u094b\u0902 \u092f\u0942\u095b\u0930 \u090f\u0915 \u0939\u0940 \u0921\u0940\u0932 \u092e\u0947\u0902 \u090f\u0932\u093f\u092e\u093f\u0928\u0947\u091f \u0939\u094b \u091c\u093e\u0924\u0947 \u0939\u0948\u0902, \u0924\u092c \u0915\u092e \u092a\u0949\u0907\u0902\u091f\u094d\u0938 \u0935\u093e\u0932\u0947 \u092f\u0942\u095b\u0930 \u0915\u094b \u0909\u091a\u094d\u091a \u0930\u0948\u0902\u0915 \u0926\u093f\u092f\u093e \u091c\u093e\u090f\u0917\u093e\u0964" else "3. \u092a\u094d\u0930\u0924\u094d\u092f\u0947\u0915 \u0916\u093f\u0932\u093e\u0921\u0940 \u090f\u0915 \u0930\u093e\u0909\u0902\u0921 \u092f\u093e\u0928\u093f ${tournys_plan_details.planDetails.deals} \u0921\u0940\u0932\u094d\u0938 \u0916\u0947\u0932\u0947\u0917\u093e \u0964 \u0930\u0948\u0902\u0915\u093f\u0902\u0917 ${tournys_plan_details.planDetails.deals} \u0921\u0940\u0932\u094d\u0938 \u0915\u0947 \u0905\u0902\u0924 \u092e\u0947\u0902 \u0936\u0947\u0937 \u091a\u093f\u092a\u094d\u0938 \u0915\u0940 \u0938\u0902\u0916\u094d\u092f\u093e \u092a\u0930 \u0906\u0927\u093e\u0930\u093f\u0924 \u0939\u094b\u0917\u0940"
        val rule4 = if(tournys_plan_details.configDetails.format == "pools") "4. \u090f\u0915 \u092f\u0942\u095b\u0930 \u0915\u094b \u0939\u091f\u093e \u0926\u093f\u092f\u093e \u091c\u093e\u090f\u0917\u093e \u092f\u0926\u093f \u0909\u0938\u0915\u0947 \u0905\u0902\u0915 100/200 \u0938\u0947 \u0905\u0927\u093f\u0915 \u0939\u094b \u091c\u093e\u0924\u0947 \u0939\u0948\u0902" else if(tournys_plan_details.configDetails.format == "ko") "4. \u091f\u0942\u0930\u094d\u0928\u093e\u092e\u0947\u0902\u091f \u0915\u0947 \u092a\u0942\u0930\u093e \u0939\u094b\u0928\u0947 \u0915\u0947 \u092c\u093e\u0926 \u0938\u092d\u0940 \u091f\u0947\u092c\u0932\u094b\u0902 \u092a\u0930 \u092f\u0942\u095b\u0930\u094b \u0915\u0947 \u0905\u0902\u0924\u093f\u092e \u0938\u094d\u0915\u093f\u0932\u094d\u0932 \u092a\u0949\u0907\u0902\u091f\u094d\u0938 \u0915\u0947 \u0906\u0927\u093e\u0930 \u092a\u0930 \u092a\u0941\u0930\u0938\u094d\u0915\u093e\u0930 \u092a\u0942\u0932 \u0935\u093f\u0924\u0930\u093f\u0924 \u0915\u093f\u092f\u093e \u091c\u093e\u090f\u0917\u093e\u0964" else "4. \u0938\u092d\u0940 \u091f\u0947\u092c\u0932\u094d\u0938 \u092e\u0947\u0902 ${tournys_plan_details.planDetails.deals} \u0921\u0940\u0932\u094d\u0938 \u0915\u0947 \u092a\u0942\u0930\u093e \u0939\u094b\u0928\u0947 \u0915\u0947 \u092c\u093e\u0926 \u0938\u092d\u0940 \u091f\u0947\u092c\u0932\u094d\u0938 \u0915\u0947 \u0916\u093f\u0932\u093e\u0921\u093f\u092f\u094b\u0902 \u0915\u0947 \u0905\u0902\u0924\u093f\u092e \u091a\u093f\u092a\u094d\u0938 \u0915\u0940 \u0938\u0902\u0916\u094d\u092f\u093e \u0915\u0947 \u0906\u0927\u093e\u0930 \u092a\u0930 \u092a\u0941\u0930\u0938\u094d\u0915\u093e\u0930 \u092a\u0942\u0932 \u0935\u093f\u0924\u0930\u093f\u0924 \u0915\u093f\u092f\u093e \u091c\u093e\u090f\u0917\u093e\u0964"
        val rule5 =
            "5. \u0905\u0902\u0924\u093f\u092e \u092a\u0941\u0930\u0938\u094d\u0915\u093e\u0930 \u092a\u0942\u0932 \u0935\u093e\u0938\u094d\u0924\u0935\u093f\u0915 \u0916\u093f\u0932\u093e\u0921\u093f\u092f\u094b\u0902 \u0915\u0947 \u0906\u0927\u093e\u0930 \u092a\u0930 \u092d\u093f\u0928\u094d\u0928 \u0939\u094b \u0938\u0915\u0924\u0947 \u0939\u0948\u0902\u0964(\u0935\u093f\u0924\u0930\u0923 \u0926\u0947\u0916\u0947\u0902)"
        val rule6 =
            if(tournys_plan_details.configDetails.format == "points") "6. \u092a\u094d\u0930\u0924\u094d\u092f\u0947\u0915 \u092f\u0942\u095b\u0930 \u0915\u094b 6 \u0921\u0940\u0932\u094d\u0938 \u0915\u0947 \u0916\u093c\u0924\u092e \u0939\u094b\u0928\u0947 \u092a\u0930 \u092c\u091a\u0947 \u0939\u0930 \u0938\u093f\u0915\u094d\u0915\u0947 \u0915\u0947 \u0932\u093f\u090f \u20b9${toDecimalFormat(tournys_plan_details.conversionPointValue)} \u092e\u093f\u0932\u0947\u0917\u093e${if (tournys_plan_details.planDetails.tableWinnersApplicable) "\n7. \u091f\u0947\u092c\u0932 \u0935\u093f\u091c\u0947\u0924\u093e\u0913\u0902 \u0915\u094b \u0928\u0940\u091a\u0947 \u092c\u0924\u093e\u090f \u0905\u0928\u0941\u0938\u093e\u0930 \u0905\u0924\u093f\u0930\u093f\u0915\u094d\u0924 \u0930\u093e\u0936\u093f \u092e\u093f\u0932\u0947\u0917\u0940\u0964" else ""}" else if (tournys_plan_details.planDetails.tableWinnersApplicable) "6. \u091f\u0947\u092c\u0932 \u0935\u093f\u091c\u0947\u0924\u093e\u0913\u0902 \u0915\u094b \u0928\u0940\u091a\u0947 \u092c\u0924\u093e\u090f \u0905\u0928\u0941\u0938\u093e\u0930 \u0905\u0924\u093f\u0930\u093f\u0915\u094d\u0924 \u0930\u093e\u0936\u093f \u092e\u093f\u0932\u0947\u0917\u0940\u0964" else ""
        val bonusRuleNumber = if (tournys_plan_details.configDetails.format != "points") "7." else "8."
        val rule7 =
            if((tournys_plan_details.planDetails.specialTournament == true)&&(tournys_plan_details.planDetails.isUsableBonus == true)) "$bonusRuleNumber \u092c\u094b\u0928\u0938 \u091c\u0940\u0924 \u0915\u094b \u0906\u092a\u0915\u0947 '\u092f\u0941\u095b\u0947\u092c\u0932 \u092c\u094b\u0928\u0938' \u092e\u0947\u0902 \u091c\u094b\u0921\u093c \u0926\u093f\u092f\u093e \u091c\u093e\u090f\u0917\u093e \u0914\u0930 \u0907\u0938\u0947 \u0924\u0941\u0930\u0902\u0924 \u0915\u0948\u0936 \u0917\u0947\u092e \u0916\u0947\u0932\u0928\u0947 \u0915\u0947 \u0932\u093f\u090f \u0907\u0938\u094d\u0924\u0947\u092e\u093e\u0932 \u0915\u093f\u092f\u093e \u091c\u093e \u0938\u0915\u0924\u093e \u0939\u0948\u0964" else if ((tournys_plan_details.planDetails.specialTournament == true) && ((tournys_plan_details.planDetails.isUsableBonus == null)|| (tournys_plan_details.planDetails.isUsableBonus == false))) "$bonusRuleNumber \u092c\u094b\u0928\u0938 \u091c\u0940\u0924 \u0906\u092a\u0915\u0947 '\u0907\u0936\u094d\u092f\u0941\u0921 \u092c\u094b\u0928\u0938' \u092e\u0947\u0902 \u091c\u094b\u0921\u093c \u0926\u0940 \u091c\u093e\u090f\u0917\u0940\u0964 \u091c\u093e\u0930\u0940 \u092c\u094b\u0928\u0938 \u091c\u093e\u0930\u0940 \u0915\u0930\u0928\u093e \u0907\u0928 \u0928\u093f\u092f\u092e\u094b\u0902 \u0915\u0947 \u0905\u0927\u0940\u0928 \u0939\u0948\u0964" else ""
        val ruleAll =
            "$rule1\n$rule2\n$rule3\n$rule4\n$rule5\n$rule6\n$rule7"
        val string = SpannableString(ruleAll)
        // Same 1000 ms debounce on the shared timestamp as the English link, so a tap in either
        // language resets the other.
        val clickableSpan: ClickableSpan = object : ClickableSpan() {
            override fun onClick(widget: View) {
                if (System.currentTimeMillis() - checkDistributionLastClickTime > 1000) {
                    checkDistributionLastClickTime = System.currentTimeMillis()
                    ShowTournamentsWinnersListPopup(
                        this@TournysDetailsActivity,
                        tournys_plan_details,
                        tournys_plan_details.planDetails,
                        tournys_plan_details.joinedUsers
                    )
                }
            }

            override fun updateDrawState(ds: TextPaint) {
                super.updateDrawState(ds)
                ds.color = resources.getColor(R.color.kquiz_light_red)
                ds.isUnderlineText = true
            }
        }

        val bonusSpannable: ClickableSpan = object : ClickableSpan() {
            override fun onClick(widget: View) {
                this@TournysDetailsActivity.showBonusDistributionPopup()
            }

            override fun updateDrawState(ds: TextPaint) {
                super.updateDrawState(ds)
                ds.color = resources.getColor(R.color.kquiz_light_red)
                ds.isUnderlineText = true
            }
        }

        // The searched escaped word is 6 UTF-16 units long, matching the +6 end. It occurs in
        // rule7's issued-bonus branch, so the link appears only for that branch.
        if(rule7.isNotEmpty()&&ruleAll.contains("\u0928\u093f\u092f\u092e\u094b\u0902")) {
            string.setSpan(
                bonusSpannable,
                ruleAll.indexOf("\u0928\u093f\u092f\u092e\u094b\u0902"),
                ruleAll.indexOf("\u0928\u093f\u092f\u092e\u094b\u0902")+6,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
        }

        // The searched escaped phrase is 11 UTF-16 units including its space. It is the bracketed
        // tail of rule5, which is constant, so it is always found.
        string.setSpan(
            clickableSpan,
            ruleAll.indexOf("\u0935\u093f\u0924\u0930\u0923 \u0926\u0947\u0916\u0947\u0902"),
            ruleAll.indexOf("\u0935\u093f\u0924\u0930\u0923 \u0926\u0947\u0916\u0947\u0902") + 11,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        tv_infoDesc.text = string
        tv_infoDesc.movementMethod = LinkMovementMethod.getInstance()
    }

    /**
     * Shows the title and message in the bonus_info_popup layout with the message at 13 sp. The
     * dialog is not cancelable, so only the close button dismisses it. The transparent window
     * background leaves the layout to draw its own frame.
     */
    @SuppressLint("InflateParams")
    private fun showCustomInfoPopup(title: String, message: String) {
        val infoPopupView = LayoutInflater.from(this).inflate(R.layout.bonus_info_popup, null)
        val infoDialogBuilder = AlertDialog.Builder(this).apply { setView(infoPopupView) }
        val infoAd = infoDialogBuilder.create()
        infoAd.setCancelable(false)
        infoAd.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        infoPopupView.findViewById<TextView>(R.id.title).text = title
        infoPopupView.findViewById<TextView>(R.id.tv_bonusDisbursements).text = message
        infoPopupView.findViewById<TextView>(R.id.tv_bonusDisbursements).textSize = 13f
        infoPopupView.findViewById<ImageView>(R.id.btn_closeSD).onOneClick { infoAd.dismiss() }
        infoAd.show()
    }

    /**
     * The bar's progress is an offset above formattedMinTables, so its max is max tables minus min
     * tables. Worked example used below: max 100, min 20 and joined 35 give deductingValue 65 and
     * a bar max of 80. Because max minus deductingValue equals joinedUsers, every clamp below
     * raises a smaller seat count to the joined count.
     */
    private fun handleSeekBar(data: ActiveTournamentsInfo) {
//        seats still open: configured max tables minus joined users
        val deductingValue = data.planDetails.formattedMaxTables - data.joinedUsers
        seekBar_DC.incrementProgressBy(6)
        seekBar_DC.max = data.planDetails.formattedMaxTables - data.planDetails.formattedMinTables
        // The initial label is the larger of min tables and joined users; for example, min 20 and
        // joined 35 give 35.
        val initialProgress: Int = if (data.planDetails.formattedMinTables > data.joinedUsers)
            data.planDetails.formattedMinTables
        else
            data.joinedUsers
        tv_seekBar.text = "$initialProgress"

        // Special tournaments whose special max pool exceeds the normal max pool show "<pool> + "
        // followed by the difference, e.g. 5000 against 3000 shows a bonus of 2000. A special
        // tournament without a positive difference leaves both views untouched. Non-special
        // tournaments show the pool text alone.
        fun setTournamentPrizePool(centerText: String) {
            if (tournys_plan_details.planDetails.specialTournament == true) {
                if ((tournys_plan_details.planDetails.specialMaxPrizePool ?: 0) - (tournys_plan_details.planDetails.maxPrizePool ?: 0) > 0) {
                    tv_tournament_prize_pool.text =
                        "$centerText + "
                    tv_specialBonusPrize.visibility = View.VISIBLE
                    tv_specialBonusPrize.text =
                        ((tournys_plan_details.planDetails.specialMaxPrizePool ?: 0) - (tournys_plan_details.planDetails.maxPrizePool ?: 0)).toString()
                }
            } else {
                tv_tournament_prize_pool.text = centerText
            }
        }

        // Reads the bar's current progress. In the example, progress 0 gives 20, which is below
        // 35, so winnings are first computed for 35 seats, with initialProgress as the third
        // argument.
        val calculatePoolValue: Int = data.planDetails.formattedMinTables + seekBar_DC.progress
        val totalPrizePool = calculateTournysWinnings(
            data.planDetails,
            if (calculatePoolValue < data.planDetails.formattedMaxTables - deductingValue) {
                data.planDetails.formattedMaxTables - deductingValue
            } else {
                calculatePoolValue
            },
            initialProgress
        )
        setTournamentPrizePool(
            "${'\u20B9'}${toDecimalFormat(totalPrizePool["prizePool"].double)}"
        )
        // a primitive winDistribution is turned into a json tree before parsing; on failure it is parsed as is
        val winDistribution = totalPrizePool["winDistribution"]
        // kotson's reified fromJson infers the target type from the list that submitList expects.
        winnerListAdapter.submitList(
            try {
                gson.fromJson(
                    if (!winDistribution.isJsonObject && !winDistribution.isJsonArray)
                        winDistribution.double.toJsonTree()
                    else
                        winDistribution
                )
            } catch (e: Exception) {
                gson.fromJson(winDistribution)
            }
        )

        // Keeps the bar and its label in line with the same clamp: in the example the bar moves to
        // 35 - 20 = 15 and the label reads 35.
        if (calculatePoolValue < data.planDetails.formattedMaxTables - deductingValue) {
            seekBar_DC.setProgress(
                data.planDetails.formattedMaxTables - deductingValue - data.planDetails.formattedMinTables
            )
            tv_seekBar.text =
                (data.planDetails.formattedMaxTables - deductingValue).toString()
        } else {
            tv_seekBar.text = calculatePoolValue.toString()
        }

        // When there is room to slide, the bar jumps to its end after 100 ms. The listener below
        // is registered synchronously before that runnable runs, so the jump recomputes the prize
        // pool and list for the full maximum, 100 in the example.
        if(data.planDetails.formattedMaxTables - data.planDetails.formattedMinTables > 0) {
            Handler().postDelayed(Runnable {
                seekBar_DC.setProgress(
                    data.planDetails.formattedMaxTables - data.planDetails.formattedMinTables
                )
            }, 100)

            seekBar_DC.setOnSeekBarChangeListener(object :
                SeekBar.OnSeekBarChangeListener {
                override fun onProgressChanged(
                    seekBar: SeekBar, progress: Int, fromUser: Boolean
                ) {
                    // Applies the same clamp on every change. A setProgress made inside this
                    // callback triggers it again with the clamped value, which then passes the
                    // check. This recomputation passes joinedUsers as the third argument, whereas
                    // the initial one passes initialProgress.
                    val changedPoolValue: Int = data.planDetails.formattedMinTables + progress
                    if (changedPoolValue < data.planDetails.formattedMaxTables - deductingValue) {
                        seekBar.setProgress(
                            data.planDetails.formattedMaxTables - deductingValue - data.planDetails.formattedMinTables
                        )
                        tv_seekBar.text =
                            (data.planDetails.formattedMaxTables - deductingValue).toString()
                    } else {
                        tv_seekBar.text = changedPoolValue.toString()
                    }
                    val changedPrizePool = calculateTournysWinnings(
                        data.planDetails,
                        if (changedPoolValue < data.planDetails.formattedMaxTables - deductingValue) {
                            data.planDetails.formattedMaxTables - deductingValue
                        } else {
                            changedPoolValue
                        },
                        data.joinedUsers
                    )
                    setTournamentPrizePool(
                        "${'\u20B9'}${toDecimalFormat(changedPrizePool["prizePool"].double)}"
                    )
                    val changedWinDistribution = changedPrizePool["winDistribution"]
                    winnerListAdapter.submitList(
                        try {
                            gson.fromJson(
                                if (!changedWinDistribution.isJsonObject && !changedWinDistribution.isJsonArray)
                                    changedWinDistribution.double.toJsonTree()
                                else
                                    changedWinDistribution
                            )
                        } catch (e: Exception) {
                            gson.fromJson(changedWinDistribution)
                        }
                    )
                }

                override fun onStartTrackingTouch(seekBar: SeekBar) {
                }

                override fun onStopTrackingTouch(seekBar: SeekBar) {
                }
            })
        }else{
            // With no range to slide, the bar is drawn full and disabled. The label is pinned to
            // the end with a 46 dp end margin; these LinearLayout params assume its parent is a
            // LinearLayout.
            seekBar_DC.max = 100
            seekBar_DC.progress = 100
            seekBar_DC.isEnabled = false
            val params: LinearLayout.LayoutParams = LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
            params.gravity = Gravity.END
            params.marginEnd = dpToPx(46)
            tv_seekBar.layoutParams = params
        }

        // The recycler uses the wrapped layout manager and a fixed size. With no item animator,
        // lists resubmitted while sliding are applied without change animations.
        val tourneyWinnersLayoutManager = LinearLayoutManagerWrapper(this)
        dynamic_rv_winnerList.layoutManager = tourneyWinnersLayoutManager
        dynamic_rv_winnerList.setHasFixedSize(true)
        dynamic_rv_winnerList.adapter = winnerListAdapter
        dynamic_rv_winnerList.itemAnimator = null
    }

    /**
     * Any permission result closes the screen after logging, whatever was granted or denied.
     */
    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        Log.i("TAG", "onRequestPermissionsResult: Tourney")
        finish()
    }
}

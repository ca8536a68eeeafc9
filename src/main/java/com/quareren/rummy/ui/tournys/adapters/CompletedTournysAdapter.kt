/*
 * Fills each completed-tournament card in a shared upcoming-tournament layout with the entry fee,
 * prize pool, the user's winnings and the start time, and hides the live, progress and upcoming
 * sections. onBindViewHolder gets the item from EasyBindingAdapter, sets up the cash view through
 * local helper functions, and then picks a header label, background and border palette from the
 * game format. setBorderColor applies that palette only to trending plans and a fixed grey palette
 * to the rest. A tap anywhere on the card logs an analytics event and passes the item to
 * onItemClicked.
 */
package com.quareren.rummy.ui.tournys.adapters

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Color
import android.graphics.Paint
import android.view.View
import android.view.ViewGroup
import androidx.core.text.HtmlCompat
import com.quareren.rummy.R
import com.quareren.rummy.databinding.NewTourneyItemUpcomingBinding
import com.quareren.rummy.extensions.changeDrawableGradientColorWithBorderColor
import com.quareren.rummy.extensions.customGameFirebaseEvent
import com.quareren.rummy.extensions.dateTimeFormat
import com.quareren.rummy.extensions.drawableLeft
import com.quareren.rummy.extensions.log
import com.quareren.rummy.extensions.onOneClick
import com.quareren.rummy.extensions.toDecimalFormat
import com.quareren.rummy.extensions.dpToPx
import com.quareren.rummy.extensions.margins
import com.quareren.rummy.ui.tournys.models.ActiveTournamentsInfo
import com.quareren.rummy.ui.tournys.models.PlanDetails
import com.quareren.rummy.utils.EasyBindingAdapter
import java.util.Date

/**
 * onItemClicked receives the item bound to the card that was tapped.
 */
class CompletedTournysAdapter(
    val context: Context,
    val onItemClicked: (ActiveTournamentsInfo) -> Unit,
    val onLeaderBoardClicked: (ActiveTournamentsInfo) -> Unit
) :
    EasyBindingAdapter<ActiveTournamentsInfo, NewTourneyItemUpcomingBinding>(R.layout.new_tourney_item_upcoming) {


    /**
     * Holders are recycled, so each bind sets visibility, text and icons again for views that a
     * previous item may have changed.
     */
    @SuppressLint("UseCompatLoadingForDrawables", "SetTextI18n")
    override fun onBindViewHolder(
        holder: Holder<NewTourneyItemUpcomingBinding>,
        position: Int
    ) {
        val item = getItemAt(position)
        holder.binding.tvLevelStartsIn.visibility = View.GONE

        log("datadatadata", item)

        val planDetails = item.planDetails

        holder.binding.rlProgressBar.visibility = View.GONE

        // A discount is used only when isDiscountApplicable is exactly true, so a null flag shows
        // the full entryFee.
        fun joinedContestEntryFeeView(showLive: Boolean) {
            // The params are assigned back to the view so the new size, wrap-content width and 32
            // dp height, takes effect.
            val layoutParams = holder.binding.llEntryFee.layoutParams
            layoutParams.width = ViewGroup.LayoutParams.WRAP_CONTENT
            layoutParams.height = dpToPx(32)
            holder.binding.llEntryFee.layoutParams = layoutParams
            if (planDetails.isDiscountApplicable == true) {
                holder.binding.tvEntryFee.text =
                    "₹${item.planDetails.discountEntryFee?.toDecimalFormat()}"
            } else {
                holder.binding.tvEntryFee.text = "₹${item.planDetails.entryFee.toDecimalFormat()}"
            }
            holder.binding.tvEntryFee.setTextColor(Color.WHITE)
            holder.binding.llEntryFee.setBackgroundResource(R.drawable.gray_cv_bg_5dp)
            holder.binding.tourneyLiveIndicator.visibility = View.GONE
            holder.binding.noOfPlayersTvBottom.visibility = View.VISIBLE
            // The joined count and the entries string are passed through fromHtml, so markup in
            // that string resource is rendered.
            holder.binding.noOfPlayersTvBottom.text = HtmlCompat.fromHtml(
                item.joinedUsers.toString() + " " + context.resources.getString(R.string.entries),
                HtmlCompat.FROM_HTML_MODE_LEGACY
            )

        }

        // Shows the money frame, hides the tickets frame and then fills in the entry fee. It must
        // run before any format-specific styling.
        fun visibleCashView() {
            holder.binding.flMoney.visibility = View.VISIBLE
            holder.binding.flTickets.visibility = View.GONE
            joinedContestEntryFeeView(false)
        }

        fun visibleTicketsView() {
            holder.binding.flMoney.visibility = View.GONE
            holder.binding.flTickets.visibility = View.VISIBLE
            holder.binding.btnEntryTickets.visibility = View.VISIBLE
            holder.binding.btnContestJoinedTickets.visibility = View.GONE
            holder.binding.btnEntryTickets.text = item.planDetails.passesApplicable.toString()

        }

        // Completed cards always use the cash layout, whatever passesApplicable holds.
        visibleCashView()
        // These values are set although rlProgressBar was hidden above.
        holder.binding.progressBarAllContests.max = item.planDetails.formattedMaxTables
        holder.binding.progressBarAllContests.progress = item.joinedUsers
        // With formattedMaxTables 100 and joinedUsers 37, this reads "63 left".
        holder.binding.tvLeftPositions.text =
            "${item.planDetails.formattedMaxTables - item.joinedUsers} left"
        holder.binding.tvTotalPositions.text = item.planDetails.formattedMaxTables.toString()

        // A card counts as grouped when groupDetails is present, and then every format branch
        // shows groupConfig in place of its own label.
        val isGrouped = item.groupDetails != null
        // The format string chooses the header text, the background and the three border colours.
        // Any unrecognised format gets the deals styling.
        when (item.configDetails.format) {
            "pools" -> {
                holder.binding.gameType.text =
                    if (isGrouped) item.groupDetails?.groupConfig else "${item.configDetails.poolValue} ${
                        context.getString(
                            R.string.pool
                        )
                    }"
                holder.binding.gameType.setBackgroundResource(R.drawable.ic_pools_header_bg)
                // The colours are the first, end and centre gradient colours, and setBorderColor
                // uses them only for trending plans.
                setBorderColor(planDetails, holder, "#292626", "#0d2612", "#1e5128")
            }

            "ko" -> {
                holder.binding.gameType.setBackgroundResource(R.drawable.ic_ko_header_bg)
                holder.binding.gameType.text = if (isGrouped) item.groupDetails?.groupConfig else context.getString(
                    R.string.ko_deals
                )
                holder.binding.gameType.drawableLeft(R.drawable.ic_punch)
                setBorderColor(planDetails, holder, "#292626", "#61151b", "#960611")
            }

            "points" -> {
                holder.binding.gameType.text = if (isGrouped) item.groupDetails?.groupConfig else context.getString(
                    R.string.points
                )
                holder.binding.gameType.setBackgroundResource(R.drawable.ic_points_header_bg)
                setBorderColor(planDetails, holder, "#262627", "#1f1646", "#3d2c8d")

            }

            else -> {
                holder.binding.gameType.text = if (isGrouped) item.groupDetails?.groupConfig else context.getString(
                    R.string.deals_txt
                )
                holder.binding.gameType.setBackgroundResource(R.drawable.ic_deals_header_bg)
                setBorderColor(planDetails, holder, "#292626", "#61151b", "#960611")
            }
        }

        // This runs after the when so that a non-ko card clears the punch icon a recycled ko card
        // may have left on gameType.
        if (item.configDetails.format == "ko") {
            holder.binding.gameType.drawableLeft(R.drawable.ic_punch)
        } else {
            holder.binding.gameType.drawableLeft(0)
        }
        holder.binding.tvPrizePool.text = "₹${item.planDetails.formattedPrizePool.toDecimalFormat()}"
        // A null specialMaxPrizePool counts as 0 and hides the second amount. A value of 500 shows
        // formattedSpecialPrizePool struck through.
        if ((planDetails.specialMaxPrizePool ?: 0) > 0) {
            holder.binding.tvDiscountPrizePool.visibility = View.VISIBLE
            holder.binding.tvDiscountPrizePool.text =
                "₹${item.planDetails.formattedSpecialPrizePool.toDecimalFormat()}"
            // show the special prize pool struck through
            holder.binding.tvDiscountPrizePool.paintFlags =
                holder.binding.tvDiscountPrizePool.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
        } else {
            holder.binding.tvDiscountPrizePool.visibility = View.GONE
        }

        val root = holder.binding.root
        // The listener is replaced on each bind, so the click always reports the item now in this
        // holder.
        root.onOneClick {
            customGameFirebaseEvent("COMPLETED_TOURNEY_ITEM_CLICKED")
            onItemClicked(item)
        }

        val specialTournament = planDetails.specialTournament == true
        // Both branches hide extraCl. Only the prize-pool margin differs: 3 for special or
        // discounted plans and 0 otherwise.
        if (specialTournament || planDetails.isDiscountApplicable == true) {
            holder.binding.extraCl.visibility = View.GONE
            holder.binding.prizePoolLL.margins(3)
        } else {
            holder.binding.extraCl.visibility = View.GONE
            holder.binding.prizePoolLL.margins(0)
        }

        //tourney winnings
        val winnings: String = "${context.getString(R.string.winnings)}: <font color='yellow'>₹${
            (item.userWinnings?.winnings ?: 0.0).toDecimalFormat()
        }</font>"
        // Missing userWinnings shows 0.0 formatted. The amount sits in a font tag that legacy-mode
        // fromHtml renders in colour.
        holder.binding.tvTourneyDesc2.text =
            HtmlCompat.fromHtml(winnings, HtmlCompat.FROM_HTML_MODE_LEGACY)
        holder.binding.tvTourneyDesc2.visibility = View.VISIBLE
        val rank = "${item.userWinnings?.rank ?: "-"}"

        holder.binding.tvTimer.visibility = View.VISIBLE
        holder.binding.tvTimerLiveTourney.visibility = View.GONE
        // Grouped items show the group's start time and others show startTime, both turned into a
        // Date as epoch milliseconds. The 0L fallback only satisfies the nullable type, because
        // isGrouped already requires groupDetails.
        val longDate = dateTimeFormat.format(
            Date(if (isGrouped) item.groupDetails?.groupStartTime ?: 0L else item.startTime)
        )
        holder.binding.tvTimerLiveTourney.text =
            HtmlCompat.fromHtml(longDate, HtmlCompat.FROM_HTML_MODE_LEGACY)
        holder.binding.tvTimer.text = HtmlCompat.fromHtml(longDate, HtmlCompat.FROM_HTML_MODE_LEGACY)

        // The title checks groupId, not groupDetails. A non-empty groupId with null groupDetails
        // therefore leaves the title null, and otherwise the title is the header text followed by
        // the tourney string.
        holder.binding.tourneyGroupTitle.text =
            if (!item.groupId.isNullOrEmpty()) item.groupDetails?.groupName else holder.binding.gameType.text.toString() + " " + context.getString(
                R.string.tourney
            )

        // These live and upcoming sections of the shared layout do not apply to completed
        // tournaments.
        holder.binding.liveTourneyInfoTv.visibility = View.GONE
        holder.binding.view1.setVisibility(View.GONE)
        holder.binding.view2.setVisibility(View.GONE)
        holder.binding.cl1UpcomingTourney.setVisibility(View.GONE)
        holder.binding.cl2UpcomingTourney.setVisibility(View.GONE)

    }

    /**
     * A null or false isTrending gets the grey gradient and white prize text. Only trending plans
     * use the passed colours and the highlighted prize colour.
     */
    private fun setBorderColor(
        planDetails: PlanDetails,
        holder: Holder<NewTourneyItemUpcomingBinding>,
        fstClr: String,
        endClr: String,
        cntrClr: String
    ) {
        if (planDetails.isTrending == true) {
            holder.binding.flTourney.changeDrawableGradientColorWithBorderColor(
                fstClr, endClr, cntrClr, R.drawable.gray_gradient_5dp
            )
            holder.binding.tvPrizePool.setTextColor(Color.parseColor("#d7bb00"))
        } else {
            holder.binding.flTourney.changeDrawableGradientColorWithBorderColor(
                "#272727", "#474747", "#5e5e5e", R.drawable.gray_gradient_5dp
            )
            holder.binding.tvPrizePool.setTextColor(Color.WHITE)
        }
    }


}

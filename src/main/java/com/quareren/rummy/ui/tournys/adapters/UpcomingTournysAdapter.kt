/*
 * Binds each row of a list of upcoming tournaments: the name, the entry-fee or ticket block, the
 * player count, the prize pool and the game format, plus click handlers that call back into the
 * caller. onBindViewHolder first calls the companion's bindTournamentItem. That method picks a
 * cash block or a ticket block from the join state, amountType and the wallet's ticket count, then
 * styles the fee through joinedContestEntryFeeView. onBindViewHolder then wires the clicks and
 * recolours the header. Rows flagged special or discounted get a description card and their own
 * colour set.
 */
package com.quareren.rummy.ui.tournys.adapters

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Color
import android.graphics.Paint
import android.view.View
import androidx.core.view.isVisible
import com.quareren.rummy.R
import com.quareren.rummy.databinding.TournysListItemsBinding
import com.quareren.rummy.extensions.changeDrawableColor
import com.quareren.rummy.extensions.changeDrawableGradientColor
import com.quareren.rummy.extensions.getTimeDiffWithServer
import com.quareren.rummy.extensions.onOneClick
import com.quareren.rummy.extensions.setTournamentsTimer
import com.quareren.rummy.extensions.showToast
import com.quareren.rummy.extensions.toDecimalFormat
import com.quareren.rummy.ui.tournys.models.ActiveTournamentsInfo
import com.quareren.rummy.ui.tournys.models.PlanDetails
import com.quareren.rummy.ui.wallet.viewModel.WalletViewModel
import com.quareren.rummy.utils.EasyBindingAdapter

/**
 * walletViewModel supplies the ticket count that decides whether a ticket entry is offered, and
 * context supplies strings and toasts. onPrizeClicked gets false from the cash fee block and true
 * from the ticket button. onUnRegisterClicked fires from either block once the user has joined.
 */
class UpcomingTournysAdapter(
    val walletViewModel: WalletViewModel,
    val context: Context,
    val onItemClicked: (ActiveTournamentsInfo) -> Unit,
    val onPrizeClicked: (ActiveTournamentsInfo, Boolean?) -> Unit,
    val onWinnersClicked: (ActiveTournamentsInfo) -> Unit,
    val onUnRegisterClicked: (ActiveTournamentsInfo) -> Unit
) : EasyBindingAdapter<ActiveTournamentsInfo, TournysListItemsBinding>(R.layout.tournys_list_items) {

    @SuppressLint("SetTextI18n")
    override fun onBindViewHolder(
        holder: Holder<TournysListItemsBinding>,
        position: Int
    ) {
        // The row is fully rebound on every call, since holders are reused and each visibility,
        // colour and icon set below must overwrite what an earlier row left behind.
        val data = getItemAt(position)
        val planDetails = data.planDetails

        // The rest of the row (name, fee, ticket or cash block, prize pool, game type) is bound
        // first, then the part below (timer, click handlers, header colours).
        bindTournamentItem(holder, data, this, planDetails)

        holder.binding.tvTimer.setTournamentsTimer(data.startTime) {}
        holder.binding.root.onOneClick {

            // A tournament counts as started when startTime lies before the local clock minus
            // getTimeDiffWithServer. For example, with now 1500, offset 200 and startTime 1000,
            // the check is 1000 < 1300, so the toast shows instead of the callback.
            if(data.startTime < System.currentTimeMillis() - getTimeDiffWithServer())
            {
                context.showToast(context.getString(R.string.tournament_started))
            }
            else
            {
                onItemClicked(data)
            }

        }
        holder.binding.llEntryFee.onOneClick {
            // The same fee block toggles meaning: once joined it unregisters with no start-time
            // check, otherwise it enters with cash after the same check as the row click.
            if (data.userJoined) {
                onUnRegisterClicked(data)
            } else {

                if(data.startTime < System.currentTimeMillis() - getTimeDiffWithServer())
                {
                    context.showToast(context.getString(R.string.tournament_started))
                }
                else
                {
                    onPrizeClicked(data, false)
                }

            }
        }
        // The ticket entry button is visible only when the user has not joined and holds enough
        // tickets, so it passes true to mark a ticket entry.
        holder.binding.btnEntryTickets.onOneClick {

            if(data.startTime < System.currentTimeMillis() - getTimeDiffWithServer())
            {
                context.showToast(context.getString(R.string.tournament_started))
            }
            else
            {
                onPrizeClicked(data, true)
            }


        }
        holder.binding.prizePoolLL.onOneClick { onWinnersClicked(data) }
        // Shown only for joined ticket tournaments, so tapping the pass count there unregisters.
        holder.binding.btnContestJoinedTickets.onOneClick {
            onUnRegisterClicked(data)
        }

        // Either flag switches the whole row to the alternate style. The null-safe == true
        // comparisons treat a missing flag as false.
        if (planDetails.specialTournament == true || planDetails.isDiscountApplicable == true) {

            holder.binding.cvTourneyDesc.visibility = View.VISIBLE
            holder.binding.tvTourneyDesc.text = planDetails.tounrneyDescription
            holder.binding.llTournamentContestItem.changeDrawableGradientColor("#677ae5", "#2c2998", R.drawable.tournys_item_black_bg)
            holder.binding.rlHeader.changeDrawableColor("#353da7", R.drawable.gray_tourney_header_strip)
            holder.binding.tag.setBackgroundResource(R.drawable.ic_tourney_tag_blue)

        } else {

            // GONE rather than INVISIBLE, so a recycled row that was special does not keep an
            // empty gap for the description card.
            holder.binding.cvTourneyDesc.visibility = View.GONE
            holder.binding.llTournamentContestItem.changeDrawableGradientColor("#272727", "#272727", R.drawable.tournys_item_black_bg)
            holder.binding.rlHeader.changeDrawableColor("#434343", R.drawable.gray_tourney_header_strip)
            holder.binding.tag.setBackgroundResource(R.drawable.ic_tourney_tag_gray)

        }

    }


    companion object {

        /**
         * Fills the cash fee block. With a discount, the regular fee is shown struck through and
         * the discounted fee becomes the main text; otherwise the regular fee alone is shown.
         * isJoinedCashContest adds a tick icon and a bordered background instead of the
         * entry-button background.
         */
        private fun joinedContestEntryFeeView(
            planDetails: PlanDetails,
            holder: Holder<TournysListItemsBinding>,
            data: ActiveTournamentsInfo,
            isJoinedCashContest: Boolean
        ) {
            if (planDetails.isDiscountApplicable == true) {
                holder.binding.tvDiscountApplicable.isVisible = true
                holder.binding.tvDiscountApplicable.setTextColor(
                    if (planDetails.specialTournament != true && planDetails.isDiscountApplicable != true) Color.parseColor(
                        "#ffffff"
                    ) else Color.parseColor("#353da7")
                )
                holder.binding.tvDiscountApplicable.text =
                    0x20B9.toChar() + data.planDetails.entryFee.toDecimalFormat()
                // For a joined cash tournament the struck-through fee is forced to white whatever
                // colour was set just above.
                if (isJoinedCashContest) {
                    holder.binding.tvDiscountApplicable.setTextColor(Color.WHITE)
                }
                holder.binding.tvDiscountApplicable.apply {
                    paintFlags =
                        paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
                }

                holder.binding.tvEntryFee.text =
                    "\u20B9" + data.planDetails.discountEntryFee?.toDecimalFormat()
            } else {
                // The strike-through flag is not cleared here; the view is hidden instead, and the
                // flag is added again the next time the discount branch runs.
                holder.binding.tvDiscountApplicable.isVisible = false
                holder.binding.tvEntryFee.text =
                    0x20B9.toChar() + data.planDetails.entryFee.toDecimalFormat()
            }


            if (isJoinedCashContest) {

                holder.binding.tvEntryFee.setCompoundDrawablesWithIntrinsicBounds(
                    0,
                    0,
                    if (planDetails.specialTournament != true && planDetails.isDiscountApplicable != true) R.drawable.ic_green_tick else R.drawable.ic_white_tick,
                    0
                )
                holder.binding.tvEntryFee.setTextColor(Color.WHITE)
                holder.binding.llEntryFee.setBackgroundResource(
                    if (planDetails.specialTournament != true && planDetails.isDiscountApplicable != true) R.drawable.green_border_button else R.drawable.white_border_rectangle
                )

            } else {

                // Passing 0 for all four sides removes any tick icon a recycled joined row had
                // set.
                holder.binding.tvEntryFee.setCompoundDrawablesWithIntrinsicBounds(
                    0,
                    0,
                    0,
                    0
                )
                holder.binding.tvEntryFee.setTextColor(
                    if (planDetails.specialTournament != true && planDetails.isDiscountApplicable != true) Color.parseColor(
                        "#ffffff"
                    ) else Color.parseColor("#353da7")
                )
                holder.binding.llEntryFee.setBackgroundResource(
                    if (planDetails.specialTournament != true && planDetails.isDiscountApplicable != true) R.drawable.green_gradient_vertical else R.drawable.white_dull_button
                )
            }
        }

        /**
         * Shows the cash block and hides the ticket block for a row the user has not joined.
         */
        private fun visibleCashView(
            holder: Holder<TournysListItemsBinding>,
            planDetails: PlanDetails,
            data: ActiveTournamentsInfo
        ) {
            holder.binding.flMoney.isVisible = true
            holder.binding.flTickets.isVisible = false
            joinedContestEntryFeeView(planDetails, holder, data, false)
        }

        /**
         * The entry button shows passesApplicable as its text. That is the number of passes
         * needed, not the number the user holds.
         */
        private fun visibleTicketsView(holder: Holder<TournysListItemsBinding>, data: ActiveTournamentsInfo) {
            holder.binding.flMoney.isVisible = false
            holder.binding.flTickets.isVisible = true
            holder.binding.btnEntryTickets.isVisible = true
            holder.binding.btnContestJoinedTickets.isVisible = false
            holder.binding.btnEntryTickets.text = data.planDetails.passesApplicable.toString()
        }

        /**
         * Kept in the companion object, so the adapter is passed in explicitly to reach
         * walletViewModel and context.
         */
        private fun bindTournamentItem(
            holder: Holder<TournysListItemsBinding>,
            data: ActiveTournamentsInfo,
            adapter: UpcomingTournysAdapter,
            planDetails: PlanDetails
        ) {
            holder.binding.tvTournamentName.text = data.tournamentName

            if (data.userJoined) {
                // Only "Cash" and "Tickets" are handled. Any other amountType leaves the money and
                // ticket blocks as they were from the holder's previous binding.
                when (data.amountType) {
                    "Cash" -> {
                        holder.binding.flMoney.isVisible = true
                        holder.binding.flTickets.isVisible = false
                        joinedContestEntryFeeView(planDetails, holder, data, true)
                    }

                    "Tickets" -> {
                        holder.binding.flTickets.isVisible = true
                        holder.binding.flMoney.isVisible = false
                        holder.binding.btnEntryTickets.isVisible = false
                        holder.binding.btnContestJoinedTickets.isVisible = true
                        holder.binding.btnContestJoinedTickets.text = data.planDetails.passesApplicable.toString()
                    }
                }

            } else {

                // Tickets are offered only when passes apply and the wallet holds at least
                // passesApplicable of them, with a null count read as 0. With count 3 and
                // passesApplicable 2 the ticket view shows; with count 1 or null the cash view
                // shows. When canApplyPass is true, passesApplicable must be non-null or the !!
                // throws.
                if (data.planDetails.canApplyPass) {
                    if ((adapter.walletViewModel.ticketCount.value ?: 0) > 0 && adapter.walletViewModel.ticketCount.value ?: 0 >= (data.planDetails.passesApplicable!!)) {

                        visibleTicketsView(holder, data)

                    } else {

                        visibleCashView(holder, planDetails, data)

                    }
                } else {

                    visibleCashView(holder, planDetails, data)

                }

            }

            // The bar's max and the text below both use formattedMaxTables. For example, 12 joined
            // of 60 fills a fifth of the bar and reads "12 / 60 " followed by the players string.
            holder.binding.progressBarAllContests.max = data.planDetails.formattedMaxTables
            holder.binding.progressBarAllContests.progress = data.joinedUsers
            holder.binding.tvFirstPrize.text = 0x20B9.toChar() + data.planDetails.maxFirstPrize.toDecimalFormat()
            holder.binding.tvTotalTeamsRatio1.text =
                data.joinedUsers.toString() + " / " + data.planDetails.formattedMaxTables + " " + adapter.context.getString(
                    R.string.players
                )

            // Format strings are matched exactly. "points" shows the per-point value with an icon
            // chosen by the special/discount flags, "pools" shows the pool size, and any other
            // value is labelled as deals.
            when (data.configDetails.format) {
                "points" -> {
                    holder.binding.gameType.text = adapter.context.getString(R.string.points)
                    holder.binding.gameExtraInfo.isVisible = true

                    if (planDetails.specialTournament != true && planDetails.isDiscountApplicable != true) {
                        holder.binding.gameExtraInfo.setCompoundDrawablesWithIntrinsicBounds(
                            R.drawable.free_chips_jax,
                            0,
                            0,
                            0
                        )

                    } else {
                        holder.binding.gameExtraInfo.setCompoundDrawablesWithIntrinsicBounds(
                            R.drawable.coin_golden,
                            0,
                            0,
                            0
                        )
                    }
                    // The text pairs points with rupees, such as the pointsValue, then " = ₹",
                    // then the conversionPointValue, both run through toDecimalFormat.
                    holder.binding.gameExtraInfo.text =
                        data.pointsValue.toDecimalFormat() + " = ₹" + data.conversionPointValue
                            .toDecimalFormat()

                }

                "pools" -> {
                    holder.binding.gameType.text =
                        data.configDetails.poolValue.toString() + " " + adapter.context.getString(R.string.pool)
                    holder.binding.gameExtraInfo.isVisible = false
                }

                else -> {
                    holder.binding.gameType.text = adapter.context.getString(R.string.deals_txt)
                    holder.binding.gameExtraInfo.isVisible = false
                }
            }

            // tvPrizePool always shows formattedPrizePool. The special pool is shown as a separate
            // struck-through figure only when specialMaxPrizePool is above zero, with null treated
            // as 0.
            holder.binding.tvPrizePool.text = 0x20B9.toChar() + data.planDetails.formattedPrizePool.toDecimalFormat()
            if ((planDetails.specialMaxPrizePool ?: 0) > 0) {
                holder.binding.tvDiscountPrizePool.isVisible = true
                holder.binding.tvDiscountPrizePool.text =
                    0x20B9.toChar() + data.planDetails.formattedSpecialPrizePool.toDecimalFormat()

                holder.binding.tvDiscountPrizePool.apply {
                    paintFlags =
                        paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
                }

            } else {
                // Hiding the view is enough to drop the struck-through special pool from a
                // recycled row; its text and flag stay until the next time the branch runs.
                holder.binding.tvDiscountPrizePool.isVisible = false
            }

        }

    }
}

/*
 * Binds each upcoming-tournament row in a RecyclerView list, choosing which entry panel the row
 * shows and wiring its buttons to the callbacks passed into the constructor. The panel can be the
 * joined state, free entry, event tickets, tokens, tickets or cash. onBindViewHolder picks the
 * panel from several sources: the item, the wallet state in walletViewModel, the tokens in the
 * current activity's view model, and the clock. It then calls one visible*View helper and one
 * progress-bar helper. Rows are recycled, so each bind sets the visibility of the views it touches
 * itself. A tournament timer rebinds the row when it ends, so time-dependent eligibility is
 * checked again without a list refresh.
 */
package com.quareren.rummy.ui.new_lobby.adapters

import android.content.Context
import android.graphics.Color
import android.graphics.Paint
import android.view.View

import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView

import com.quareren.rummy.R
import com.quareren.rummy.base.BaseActivity
import com.quareren.rummy.base.currentActivity
import com.quareren.rummy.databinding.NewTourneyItemUpcomingBinding
import com.quareren.rummy.extensions.changeDrawableGradientColorWithBorderColor
import com.quareren.rummy.extensions.checkFraudStatus
import com.quareren.rummy.extensions.drawableLeft
import com.quareren.rummy.extensions.drawableRight
import com.quareren.rummy.extensions.getRemainTImeInMinutes
import com.quareren.rummy.extensions.isLoggedIn
import com.quareren.rummy.extensions.log
import com.quareren.rummy.extensions.margins
import com.quareren.rummy.extensions.onOneClick
import com.quareren.rummy.extensions.setHrsCountDownTimer
import com.quareren.rummy.extensions.setTournamentsTimer
import com.quareren.rummy.extensions.toDecimalFormat
import com.quareren.rummy.ui.game.view.HashHelper
import com.quareren.rummy.ui.tournys.models.ActiveTournamentsInfo
import com.quareren.rummy.ui.tournys.models.PlanDetails
import com.quareren.rummy.ui.wallet.model.EventTicketsDetailsResponse
import com.quareren.rummy.ui.wallet.viewModel.WalletViewModel
import com.quareren.rummy.utils.EasyBindingAdapter

import kotlin.jvm.internal.Ref

/**
 * Takes a lobby flag, the wallet view model that the ticket and event-ticket checks read, a
 * context used for strings and colors, and five callbacks. Joins go through onItemClicked. The
 * joined buttons call onUnRegisterClicked. onTournryStarted is fired by the row's tournament
 * timer.
 */
class NewTourneyAdapter(
    val fromLobby: Boolean,
    val walletViewModel: WalletViewModel,
    val context: Context,
    val onItemClicked: (ActiveTournamentsInfo) -> Unit,
    val onPrizeClicked: (ActiveTournamentsInfo, String, String) -> Unit,
    val onWinnersClicked: (ActiveTournamentsInfo) -> Unit,
    val onUnRegisterClicked: (ActiveTournamentsInfo) -> Unit,
    val onTournryStarted: (ActiveTournamentsInfo) -> Unit
) : EasyBindingAdapter<ActiveTournamentsInfo, NewTourneyItemUpcomingBinding>(R.layout.new_tourney_item_upcoming) {

    /**
     * Order matters here: the entry panel is chosen first, then the format header and prize pool,
     * then the full-tourney override, and last the click listeners. The override has to come after
     * the panel choice so it can replace the entry fee text.
     */
    override fun onBindViewHolder(holder: Holder<NewTourneyItemUpcomingBinding>, position: Int) {
        val item = getItemAt(position)
        val planDetails = item.planDetails
        // These are reset on every bind because a recycled row may still show another tournament's
        // timer state.
        holder.binding.tvTimer.visibility = View.VISIBLE
        holder.binding.tvTimerLiveTourney.visibility = View.GONE
        holder.binding.noOfPlayersTvBottom.visibility = View.GONE

        // What a click on the free-entry button does, set while binding the free tourney view
        val flFreeOnClickAction = Ref.ObjectRef<String>()
        // A new holder is created for each bind. The free-panel click listener and the countdown
        // callback share it, so when the timer sets a new value, later clicks see it without a
        // rebind.
        flFreeOnClickAction.element = ""
        // A joined row shows the unregister or ticked state for the amountType the user paid with.
        // Any unrecognised amountType falls through to the tokens branch.
        if (item.userJoined) {
            when (item.amountType) {
                "Tickets" -> {
                    holder.binding.flTickets.visibility = View.VISIBLE
                    holder.binding.flEventTickets.visibility = View.GONE
                    holder.binding.flFree.visibility = View.GONE
                    holder.binding.flPlayNowBtnTokens.visibility = View.GONE
                    holder.binding.flMoney.visibility = View.GONE

                    holder.binding.btnEntryTickets.visibility = View.GONE
                    holder.binding.btnContestJoinedTickets.visibility = View.VISIBLE
                    // The joined-tickets button shows how many passes the plan uses, and tapping
                    // it unregisters.
                    holder.binding.btnContestJoinedTickets.text = item.planDetails.passesApplicable.toString()
                    showProgressBarCashModeDetails(holder, item, this)
                }
                "EventTickets" -> {
                    holder.binding.flTickets.visibility = View.GONE
                    holder.binding.flEventTickets.visibility = View.VISIBLE
                    holder.binding.flFree.visibility = View.GONE
                    holder.binding.flPlayNowBtnTokens.visibility = View.GONE
                    holder.binding.flMoney.visibility = View.GONE
                    holder.binding.btnEntryTickets.visibility = View.GONE
                    holder.binding.btnContestJoinedEventTickets.visibility = View.VISIBLE
                    holder.binding.joinfreeTv.visibility = View.INVISIBLE
                    holder.binding.btnEntryEventTickets.visibility = View.GONE
                    holder.binding.btnContestJoinedTickets.text = ""
                    showProgressBarCashModeDetails(holder, item, this)
                }

                "Cash" -> {
                    holder.binding.flMoney.visibility = View.VISIBLE
                    holder.binding.flTickets.visibility = View.GONE
                    holder.binding.flEventTickets.visibility = View.GONE
                    holder.binding.flFree.visibility = View.GONE
                    holder.binding.flPlayNowBtnTokens.visibility = View.GONE
                    // Passing true gives the entry fee the joined look: a green tick and a
                    // bordered background.
                    joinedContestEntryFeeView(planDetails, holder, item, true)
                    showProgressBarCashModeDetails(holder, item, this)
                }

                else -> { //Tokens
                    holder.binding.flPlayNowBtnTokens.visibility = View.VISIBLE
                    holder.binding.btnContestJoinedTokens.visibility = View.VISIBLE
                    holder.binding.btnContestJoinedTokens.text =
                        item.planDetails.entryTokens.toString()
                    holder.binding.playNowBtnTokens.visibility = View.GONE
                    holder.binding.flMoney.visibility = View.GONE
                    holder.binding.flTickets.visibility = View.GONE
                    holder.binding.flEventTickets.visibility = View.GONE
                    holder.binding.flFree.visibility = View.GONE
                    showProgressBarCashModeDetails(holder, item, this)
                }
            }
        } else {
            // For a user who hasn't joined, the first matching rule wins, in this order: free
            // discounted entry (discountEntryFee 0), event tickets, tokens, passes, and cash as
            // the fallback. The full check compares formattedMaxTables with joinedUsers. For
            // example, 100 and 100 skips the free, event-ticket and ticket panels.
            if (planDetails.isDiscountApplicable == true && planDetails.discountEntryFee == 0 && !item.userJoined && item.planDetails.formattedMaxTables != item.joinedUsers) {
                visibleFreeTourneyView(holder, item, flFreeOnClickAction, this)
                showProgressBarCashModeDetails(holder, item, this)
            } else if (checkEventTicketEligibility(this, item) && item.planDetails.formattedMaxTables != item.joinedUsers) {
                showProgressBarCashModeDetails(holder, item, this)
                visibleEventTicketsView(holder)
            } else if (planDetails.canApplyTokens && (currentActivity?.jaxViewModel?.jaxRoundLL?.value?.tokens
                    ?: 0) >= planDetails.entryTokens
            ) {
                visibleTokensView(holder, planDetails, item)
                showProgressBarCashModeDetails(holder, item, this)
            } else if (item.planDetails.formattedMaxTables != item.joinedUsers && checkTicketsApplicableOrNot(
                    item, this
                )
            ) {

                // Only the tickets panel uses the tickets progress bar, which is capped by ticket
                // seats. Every other branch uses the cash bar.
                visibleTicketsView(holder, item)
                showProgressBarTicketsModeDetails(item, holder, this)
            } else {
                visibleCashView(holder, planDetails, item)
                showProgressBarCashModeDetails(holder, item, this)
            }
        }

        // A group tourney labels the header with its groupConfig. Otherwise the label is a string
        // chosen by format.
        val isGroup = item.groupDetails != null
        holder.binding.ivDropGoBadge.isVisible = item.dropAndGo
        // Each format sets a header background, an icon, and the three colors setBorderColor uses
        // for trending plans. An unknown format is drawn like ko but labelled as deals.
        when (item.configDetails.format) {
            "points" -> {
                holder.binding.gameType.text =
                    if (isGroup) item.groupDetails?.groupConfig else context.getString(R.string.points)
                holder.binding.gameTypeLL.setBackgroundResource(R.drawable.ic_points_header_bg)
                holder.binding.gameType.drawableLeft(0)
                setBorderColor(planDetails, holder, "#262627", "#1f1646", "#3d2c8d")
            }
            "ko" -> {
                holder.binding.gameTypeLL.setBackgroundResource(R.drawable.ic_ko_header_bg)
                holder.binding.gameType.text =
                    if (isGroup) item.groupDetails?.groupConfig else context.getString(R.string.ko_deals)
                holder.binding.gameType.drawableLeft(R.drawable.ic_punch)
                setBorderColor(planDetails, holder, "#292626", "#61151b", "#960611")

            }
            "pools" -> {
                holder.binding.gameType.text =
                    if (isGroup) item.groupDetails?.groupConfig else "${item.configDetails.poolValue} ${context.getString(
                        R.string.pool
                    )}"
                holder.binding.gameTypeLL.setBackgroundResource(R.drawable.ic_pools_header_bg)
                holder.binding.gameType.drawableLeft(0)
                setBorderColor(planDetails, holder, "#292626", "#0d2612", "#1e5128")

            }
            else -> {
                holder.binding.gameType.text =
                    if (isGroup) item.groupDetails?.groupConfig else context.getString(R.string.deals_txt)
                holder.binding.gameTypeLL.setBackgroundResource(R.drawable.ic_ko_header_bg)
                holder.binding.gameType.drawableLeft(0)
                setBorderColor(planDetails, holder, "#292626", "#61151b", "#960611")
            }

        }
        // This runs after the format switch and replaces the left icon the switch set, based on
        // ListStringUtils.hasFormat with "ko".
        if (ListStringUtils.hasFormat(item, "ko")) holder.binding.gameType.drawableLeft(R.drawable.ic_punch) else holder.binding.gameType.drawableLeft(
            0
        )



        // The prize pool text is the rupee sign followed by formattedPrizePool in decimal format.
        holder.binding.tvPrizePool.text =
            HashHelper.charBuilder('\u20b9').append(item.planDetails.formattedPrizePool.toDecimalFormat()).toString()
        // A positive specialMaxPrizePool shows formattedSpecialPrizePool struck through next to
        // the main pool. Null or 0 hides that view.
        if (planDetails.specialMaxPrizePool != null && planDetails.specialMaxPrizePool!! > 0) {
            holder.binding.tvDiscountPrizePool.visibility = View.VISIBLE
            holder.binding.tvDiscountPrizePool.text =
                HashHelper.charBuilder('\u20b9')
                    .append(item.planDetails.formattedSpecialPrizePool.toDecimalFormat()).toString()
            holder.binding.tvDiscountPrizePool.paintFlags =
                holder.binding.tvDiscountPrizePool.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG

        } else {
            holder.binding.tvDiscountPrizePool.visibility = View.GONE
        }
        // This comes after the panel choice so it overrides it. A full tourney the user hasn't
        // joined shows the cash panel with FULL instead of a fee, and no icon.
        if (item.planDetails.formattedMaxTables == item.joinedUsers && !item.userJoined) {
            holder.binding.flMoney.visibility = View.VISIBLE
            holder.binding.flTickets.visibility = View.GONE
            holder.binding.tvEntryFee.text = "FULL"
            holder.binding.tvEntryFee.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0)
            holder.binding.tvEntryFee.setTextColor(Color.parseColor("#ffffff"))
            holder.binding.llEntryFee.setBackgroundResource(R.drawable.green_border_button)
        }
        holder.binding.firstValueTv.text =
            HashHelper.charBuilder('\u20b9').append(item.planDetails.maxFirstPrize.toDecimalFormat()).toString()
        // A null levels value is shown as 1.
        holder.binding.levelsValueTv.text = (item.levels ?: 1L).toString()
        // A non-empty groupId uses the group's name as the title. Otherwise the title is the
        // header label set above followed by the tourney string.
        holder.binding.tourneyGroupTitle.text = if (!item.groupId.isNullOrEmpty()) item.groupDetails?.groupName else "${holder.binding.gameType.text} ${context.getString(R.string.tourney)}"
        // When the timer finishes, it rebinds the row at its current adapter position. The rebind
        // re-runs every eligibility check with the current clock.
        holder.binding.tvTimer.setTournamentsTimer(
            startTime = item.startTime,
            contestOpenTime = item.contestOpenTime.toLong(),
            onTournryStarted = {
                onTournryStarted.invoke(item)
            },
            onTournryTimerFinished = {
                val currentPosition = holder.adapterPosition
                if (currentPosition != RecyclerView.NO_POSITION) notifyItemChanged(currentPosition)
            })
        // A tap on the row goes straight to onItemClicked. The entry-fee button instead goes
        // through checkFraudStatus with JOIN_GAME, and does nothing once the user has joined.
        holder.binding.root.onOneClick { onItemClicked(item) }
        holder.binding.llEntryFee.onOneClick {
            if (!item.userJoined)
                currentActivity?.checkFraudStatus("JOIN_GAME") { onItemClicked(item) }
        }
        holder.binding.btnEntryTickets.onOneClick { onItemClicked(item) }
        holder.binding.btnEntryEventTickets.onOneClick { onItemClicked(item) }


        // Only the graybutton state blocks this click. Both addmoney and normaljoin call
        // onItemClicked, and the view stays enabled in every state, so the shared holder alone
        // decides.
        holder.binding.flFree.onOneClick {
            if (flFreeOnClickAction.element != "graybutton")
                onItemClicked(item)
        }
        holder.binding.playNowBtnTokens.onOneClick {
            onItemClicked(item)
        }
        // Opening the prize details also passes the JOIN_GAME fraud check. It hands over
        // formattedPrizePool and maxFirstPrize as strings.
        holder.binding.prizePoolLL.onOneClick {
            (currentActivity as BaseActivity).checkFraudStatus("JOIN_GAME") {
                onPrizeClicked(item, item.planDetails.formattedPrizePool, item.planDetails.maxFirstPrize.toString())
            }
        }

        // Each joined button (tickets, event tickets, tokens) routes to onUnRegisterClicked with
        // this item.
        holder.binding.btnContestJoinedTickets.onOneClick {
            onUnRegisterClicked(
                item
            )
        }
        holder.binding.btnContestJoinedEventTickets.onOneClick {
            onUnRegisterClicked(
                item
            )
        }
        holder.binding.btnContestJoinedTokens.onOneClick { onUnRegisterClicked(item) }


        // Special or discounted plans show the optional description and give the prize pool a
        // margin of 3. Other plans hide the description and use a margin of 0. extraCl is hidden
        // in both cases.
        if (planDetails.specialTournament == true || planDetails.isDiscountApplicable == true) {
            holder.binding.extraCl.visibility = View.GONE
            holder.binding.prizePoolLL.margins(3)
            if (planDetails.tounrneyDescription.isNullOrEmpty())
                holder.binding.tvTourneyDesc.visibility = View.GONE
            else {
                holder.binding.tvTourneyDesc.visibility = View.VISIBLE
                holder.binding.tvTourneyDesc.text = planDetails.tounrneyDescription
            }
        } else {
            holder.binding.extraCl.visibility = View.GONE
            holder.binding.prizePoolLL.margins(0)
            holder.binding.tvTourneyDesc.visibility = View.GONE
        }


    }

    /**
     * Decides whether the tickets panel is offered. For a group with categories, a logged-in user
     * whose user_category and category are both missing from the list is rejected. After that,
     * both paths need five things: canApplyPass, a positive ticketCount, at least passesApplicable
     * tickets, free ticket seats (ticketsAllowed above ticketsJoined), and a remaining time inside
     * the window from ticketsCloseTime up to, but not including, ticketsOpenTime. Every case not
     * matched returns false at the end.
     */
    private fun checkTicketsApplicableOrNot(
        item: ActiveTournamentsInfo, adapter: NewTourneyAdapter
    ): Boolean {
        if (item.groupDetails?.categories?.isNotEmpty() == true) {
            if (isLoggedIn() && (!item.groupDetails?.categories!!.contains(
                    (currentActivity as BaseActivity).profileViewModel.userProfileInfo.value!!.user_category
                ) && !item.groupDetails?.categories!!.contains(
                    (currentActivity as BaseActivity).profileViewModel.userProfileInfo.value!!.category
                ))
            ) {
                return false
            } else if (getRemainTImeInMinutes(item.startTime) < item.ticketsCloseTime!! || getRemainTImeInMinutes(item.startTime) >= item.ticketsOpenTime!! || !item.planDetails.canApplyPass) {
                return false
            } else if ((adapter.walletViewModel.ticketCount.value ?: 0) <= 0) {
                return  false
            }else if ((adapter.walletViewModel.ticketCount.value ?: 0) >= item.planDetails.passesApplicable!! && item.ticketsAllowed > item.ticketsJoined && getRemainTImeInMinutes(item.startTime) >= item.ticketsCloseTime!! && getRemainTImeInMinutes(item.startTime) < item.ticketsOpenTime!!
            ) {
                return true
            }
        } else {
            // Without categories there is no profile check. The pass, count, seat and window rules
            // are the same.
            if (!item.planDetails.canApplyPass) {
                return false
            } else if ((adapter.walletViewModel.ticketCount.value ?: 0) <= 0) {
                return  false
            }else if ((adapter.walletViewModel.ticketCount.value ?: 0) >= item.planDetails.passesApplicable!! && item.ticketsAllowed > item.ticketsJoined && getRemainTImeInMinutes(item.startTime) >= item.ticketsCloseTime!! && getRemainTImeInMinutes(item.startTime) < item.ticketsOpenTime!!
            ) {
                return true
            }
        }
        return false
    }

    /**
     * Shows the free-entry panel and records its state in flFreeOnClickAction as one of three
     * values. addmoney means locked, with a lock icon. graybutton means outside the ticket window,
     * with a countdown. normaljoin means open.
     */
    private fun visibleFreeTourneyView(
        holder: Holder<NewTourneyItemUpcomingBinding>,
        item: ActiveTournamentsInfo,
        flFreeOnClickAction: Ref.ObjectRef<String>,
        adapter: NewTourneyAdapter
    ) {
        holder.binding.flMoney.visibility = View.GONE
        holder.binding.flTickets.visibility = View.GONE
        holder.binding.flEventTickets.visibility = View.GONE
        holder.binding.flPlayNowBtnTokens.visibility = View.GONE
        holder.binding.flFree.visibility = View.VISIBLE
        // The locked state applies only to logged-in users. It happens when neither profile
        // category is in the group's list, or when the profile category equals the literal C1.
        if (item.groupDetails?.categories?.isNotEmpty() == true) {
            if (isLoggedIn() && ((!item.groupDetails?.categories!!.contains(
                    (currentActivity as BaseActivity).profileViewModel.userProfileInfo.value!!.user_category
                ) && !item.groupDetails?.categories!!.contains(
                    (currentActivity as BaseActivity).profileViewModel.userProfileInfo.value!!.category
                )) || (currentActivity as BaseActivity).profileViewModel.userProfileInfo.value!!.category == "C1")
            ) {
                holder.binding.flFree.isEnabled = true
                holder.binding.llEntryFeeFree.setBackgroundResource(R.drawable.green_button)
                holder.binding.tvEntryFeeFree.drawableRight(R.drawable.lock_white)
                holder.binding.joinfreetourneyTv.visibility = View.INVISIBLE
                flFreeOnClickAction.element = "addmoney"
            } else if (getRemainTImeInMinutes(item.startTime) < item.ticketsCloseTime!! || getRemainTImeInMinutes(item.startTime) >= item.ticketsOpenTime!!) {
                holder.binding.flFree.isEnabled = true
                holder.binding.llEntryFeeFree.setBackgroundResource(R.drawable.gray_button)
                holder.binding.tvEntryFeeFree.drawableRight(0)
                log("countdowndebug", "${item.startTime - (item.ticketsOpenTime ?: 0).toLong() * 60000L}")
                holder.binding.joinfreetourneyTv.visibility = View.VISIBLE
                flFreeOnClickAction.element = "graybutton"
                holder.binding.joinfreetourneyTv.setTextColor(android.graphics.Color.parseColor("#72bd4d"))
                // The target is startTime minus ticketsOpenTime times 60000. A null value counts
                // as 0, and 30 moves the target 1,800,000 earlier. When the countdown ends, the
                // callback applies the open look and writes normaljoin into the shared holder, so
                // the next tap joins.
                holder.binding.joinfreetourneyTv.setHrsCountDownTimer(
                    item.startTime - (item.ticketsOpenTime ?: 0) * 60000L,
                    prefixText = adapter.context.getString(R.string.opens_in) + " ",
                    timerEndCallback = {
                   holder.binding.flFree.isEnabled = true
                   holder.binding.llEntryFeeFree.setBackgroundResource(R.drawable.green_button)
                   holder.binding.tvEntryFeeFree.drawableRight(0)
                   holder.binding.joinfreetourneyTv.visibility = View.INVISIBLE
                   flFreeOnClickAction.element = "normaljoin"
               })
            } else {
                holder.binding.flFree.isEnabled = true
                holder.binding.llEntryFeeFree.setBackgroundResource(R.drawable.green_button)
                holder.binding.tvEntryFeeFree.drawableRight(0)
                holder.binding.joinfreetourneyTv.visibility = View.INVISIBLE
                flFreeOnClickAction.element = "normaljoin"
            }

        } else {
            // Without categories there is no locked state. Only the time window decides between
            // the gray countdown and the open button.
            if (getRemainTImeInMinutes(item.startTime) < item.ticketsCloseTime!! || getRemainTImeInMinutes(item.startTime) >= item.ticketsOpenTime!!) {
                holder.binding.flFree.isEnabled = true
                holder.binding.llEntryFeeFree.setBackgroundResource(R.drawable.gray_button)
                holder.binding.tvEntryFeeFree.drawableRight(0)
                holder.binding.joinfreetourneyTv.visibility = View.VISIBLE
                flFreeOnClickAction.element = "graybutton"
                holder.binding.joinfreetourneyTv.setTextColor(android.graphics.Color.parseColor("#72bd4d"))
                holder.binding.joinfreetourneyTv.setHrsCountDownTimer(
                    item.startTime - (item.ticketsOpenTime
                        ?: 0) * 60000L,
                    prefixText = adapter.context.getString(R.string.opens_in) + " ",
                    timerEndCallback = {
                  holder.binding.flFree.isEnabled = true
                  holder.binding.llEntryFeeFree.setBackgroundResource(R.drawable.green_button)
                  holder.binding.tvEntryFeeFree.drawableRight(0)
                  holder.binding.joinfreetourneyTv.visibility = View.INVISIBLE
                  flFreeOnClickAction.element = "normaljoin"
              })
            } else {
                holder.binding.flFree.isEnabled = true
                holder.binding.llEntryFeeFree.setBackgroundResource(R.drawable.green_button)
                holder.binding.tvEntryFeeFree.drawableRight(0)
                holder.binding.joinfreetourneyTv.visibility = View.INVISIBLE
                flFreeOnClickAction.element = "normaljoin"
            }
        }
    }

    /**
     * The cash panel for a user who hasn't joined: the entry fee is shown without a tick, on the
     * plain join background.
     */
    private fun visibleCashView(
        holder: Holder<NewTourneyItemUpcomingBinding>,
        planDetails: PlanDetails,
        item: ActiveTournamentsInfo
    ) {
        holder.binding.flMoney.visibility = View.VISIBLE
        holder.binding.flTickets.visibility = View.GONE
        holder.binding.flEventTickets.visibility = View.GONE
        holder.binding.flFree.visibility = View.GONE
        holder.binding.flPlayNowBtnTokens.visibility = View.GONE
        joinedContestEntryFeeView(planDetails, holder, item, false)
    }

    /**
     * Shows the play-with-tokens button labelled with entryTokens and hides the joined-tokens
     * button. The cash fee views are still filled, though flMoney stays hidden here.
     */
    private fun visibleTokensView(
        holder: Holder<NewTourneyItemUpcomingBinding>,
        planDetails: PlanDetails,
        item: ActiveTournamentsInfo
    ) {
        holder.binding.flMoney.visibility = View.GONE
        holder.binding.flTickets.visibility = View.GONE
        holder.binding.flEventTickets.visibility = View.GONE
        holder.binding.flPlayNowBtnTokens.visibility = View.VISIBLE
        holder.binding.playNowBtnTokens.visibility = View.VISIBLE
        holder.binding.btnContestJoinedTokens.visibility = View.GONE
        holder.binding.flFree.visibility = View.GONE
        holder.binding.playNowBtnTokens.text = planDetails.entryTokens.toString()
        joinedContestEntryFeeView(planDetails, holder, item, false)
    }

    /**
     * The entry button shows passesApplicable, the number of tickets a join uses, and the
     * joined-tickets button is hidden.
     */
    private fun visibleTicketsView(
        holder: Holder<NewTourneyItemUpcomingBinding>,
        item: ActiveTournamentsInfo
    ) {
        holder.binding.flMoney.visibility = View.GONE
        holder.binding.flTickets.visibility = View.VISIBLE
        holder.binding.flEventTickets.visibility = View.GONE
        holder.binding.flPlayNowBtnTokens.visibility = View.GONE
        holder.binding.flFree.visibility = View.GONE
        holder.binding.btnEntryTickets.visibility = View.VISIBLE
        holder.binding.btnContestJoinedTickets.visibility = View.GONE
        holder.binding.btnEntryTickets.text = item.planDetails.passesApplicable.toString()
    }

    /**
     * The event-ticket entry shows a button with an empty label and the joinfreeTv text instead of
     * an amount.
     */
    private fun visibleEventTicketsView(holder: Holder<NewTourneyItemUpcomingBinding>) {
        holder.binding.flMoney.visibility = View.GONE
        holder.binding.flTickets.visibility = View.GONE
        holder.binding.flEventTickets.visibility = View.VISIBLE
        holder.binding.flPlayNowBtnTokens.visibility = View.GONE
        holder.binding.flFree.visibility = View.GONE
        holder.binding.btnEntryEventTickets.visibility = View.VISIBLE
        holder.binding.btnContestJoinedEventTickets.visibility = View.GONE
        holder.binding.joinfreeTv.visibility = View.VISIBLE
        holder.binding.btnEntryEventTickets.text = ""
    }

    /**
     * True only when the latest event-ticket response has success true and contains an entry whose
     * tourney_tag equals this tourney's group tagName. A missing response or info list gives
     * false.
     */
    private fun checkEventTicketEligibility(
        adapter: NewTourneyAdapter,
        info: ActiveTournamentsInfo
    ) = (adapter.walletViewModel.eventTicketDetails.value?.success == true
            && adapter.walletViewModel.eventTicketDetails.value?.info?.any {
        it.tourney_tag == info.groupDetails?.tagName
    } == true)

    /**
     * Caps the bar at the seats tickets can still take. leftPositions is the number of free seats
     * overall. If the remaining ticket slots fit into those seats, the total is ticketsAllowed;
     * otherwise it is ticketsJoined plus the free seats. The filled count is always ticketsJoined.
     * Example: 100 tables, 90 joined, 20 allowed, 5 used gives 15 slots against 10 seats, so 5/15.
     * With 12 allowed, 7 slots fit, so 5/12.
     */
    private fun showProgressBarTicketsModeDetails(
        info: ActiveTournamentsInfo,
        holder: Holder<NewTourneyItemUpcomingBinding>,
        adapter: NewTourneyAdapter
    ) {
        val leftPositions =
            info.planDetails.formattedMaxTables - info.joinedUsers
        val totalPositions: Int
        val totalFilled = if ((info.ticketsAllowed - info.ticketsJoined) <= leftPositions) {
            totalPositions = info.ticketsAllowed
            info.ticketsJoined
        } else {
            totalPositions = info.ticketsJoined + leftPositions
            info.ticketsJoined
        }
        // The purple tint sets tickets mode apart from the green bar used elsewhere.
        holder.binding.progressBarAllContests.max = totalPositions
        holder.binding.progressBarAllContests.progress = totalFilled
        val color = ContextCompat.getColorStateList(
            adapter.context, R.color.purple_progressbar
        )
        holder.binding.progressBarAllContests.progressTintList = color
        // Here the slash follows the filled count, while the cash bar puts it before the total.
        holder.binding.tvLeftPositions.text = "$totalFilled/"
        holder.binding.tvTotalPositions.text = totalPositions.toString()
    }

    /**
     * Sets the bar's max to formattedMaxTables and its progress to joinedUsers, with a green tint.
     * For example, 90 joined of 100 shows as 90 and /100.
     */
    private fun showProgressBarCashModeDetails(
        holder: Holder<NewTourneyItemUpcomingBinding>,
        item: ActiveTournamentsInfo,
        adapter: NewTourneyAdapter
    ) {
        holder.binding.progressBarAllContests.max = item.planDetails.formattedMaxTables
        holder.binding.progressBarAllContests.progress = item.joinedUsers
        val color = ContextCompat.getColorStateList(
            adapter.context, R.color.green_progressbar
        )
        holder.binding.progressBarAllContests.progressTintList = color
        val percentage =
            item.planDetails.formattedMaxTables - item.joinedUsers
        val filledPositions = item.joinedUsers.toFloat()
        val totalPositions = item.planDetails.formattedMaxTables
        val percent =
            ((filledPositions / totalPositions.toFloat()) * 100).toInt().toString()
        holder.binding.tvLeftPositions.text = item.joinedUsers.toString()
        holder.binding.tvTotalPositions.text = "/" + item.planDetails.formattedMaxTables.toString()

    }

    /**
     * Fills the cash entry fee. With a discount, the full entryFee is struck through and
     * tvEntryFee shows discountEntryFee. Without a discount, only entryFee is shown.
     * isContestJoined picks between the ticked, bordered look and the plain join button.
     */
    private fun joinedContestEntryFeeView(
        planDetails: PlanDetails,
        holder: Holder<NewTourneyItemUpcomingBinding>,
        item: ActiveTournamentsInfo,
        isContestJoined: Boolean
    ) {
        if (planDetails.isDiscountApplicable == true) {
            holder.binding.tvDiscountApplicable.visibility = View.VISIBLE
            holder.binding.tvDiscountApplicable.setTextColor(Color.parseColor("#ffffff"))
            holder.binding.tvDiscountApplicable.text =
                HashHelper.charBuilder('\u20b9').append(item.planDetails.entryFee.toDecimalFormat())
                    .toString()
            if (isContestJoined) {
                holder.binding.tvDiscountApplicable.setTextColor(Color.WHITE)
            }
            holder.binding.tvDiscountApplicable.paintFlags =
                holder.binding.tvDiscountApplicable.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
            holder.binding.tvEntryFee.text =
                HashHelper.charBuilder('\u20b9')
                    .append(item.planDetails.discountEntryFee?.toDecimalFormat()).toString()
            // A discount of 0 leaves only the discounted amount showing, with no struck-through
            // price.
            if (item.planDetails.discountEntryFee == 0) {
                holder.binding.tvDiscountApplicable.visibility = View.GONE
            }
        } else {
            holder.binding.tvDiscountApplicable.visibility = View.GONE
            holder.binding.tvEntryFee.text =
                HashHelper.charBuilder('\u20b9').append(item.planDetails.entryFee.toDecimalFormat())
                    .toString()
        }
        // Joined rows get the green tick and a bordered background. Otherwise the icon is cleared
        // and the filled button background is used, which undoes a recycled joined look.
        if (isContestJoined) {
            holder.binding.tvEntryFee.setCompoundDrawablesWithIntrinsicBounds(
                0, 0, R.drawable.ic_green_tick, 0
            )
            holder.binding.tvEntryFee.setTextColor(Color.WHITE)
            holder.binding.llEntryFee.setBackgroundResource(R.drawable.green_border_button)
        } else {
            holder.binding.tvEntryFee.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0)
            holder.binding.tvEntryFee.setTextColor(Color.parseColor("#ffffff"))
            holder.binding.llEntryFee.setBackgroundResource(R.drawable.green_button)
        }
    }

    /**
     * Trending plans get the three gradient colors passed in for their format and a highlighted
     * prize color. Other plans get a fixed gray gradient and white prize text, which also clears
     * any trending style left on a recycled row.
     */
    private fun setBorderColor(
        planDetails: PlanDetails,
        holder: Holder<NewTourneyItemUpcomingBinding>,
        firstColor: String,
        secondColor: String,
        thirdColor: String
    ) {
        if (planDetails.isTrending == true) {
            holder.binding.flTourney.changeDrawableGradientColorWithBorderColor(
                firstColor,
                secondColor,
                thirdColor,
                R.drawable.gray_gradient_5dp
            )
            holder.binding.tvPrizePool.setTextColor(Color.parseColor("#d7bb00"))
        } else {
            holder.binding.flTourney.changeDrawableGradientColorWithBorderColor(
                "#272727",
                "#474747",
                "#5e5e5e",
                R.drawable.gray_gradient_5dp
            )
            holder.binding.tvPrizePool.setTextColor(Color.WHITE)
        }
    }


}

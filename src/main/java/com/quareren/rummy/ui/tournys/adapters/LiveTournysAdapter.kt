/*
 * Binds each live tournament row in the list to its ActiveTournamentsInfo. onBindViewHolder sets
 * the prize pool, level label, format badge and card colours, then reaches
 * joinedContestEntryFeeView through visibleCashView, which decides which countdown, rejoin button
 * and status message the user sees. Countdowns are started with setHrsCountDownTimer, and their
 * finish callbacks call notifyItemChanged(position), so the row is bound again and the branch is
 * chosen afresh from the item and the server-adjusted clock. Views are recycled, so each bind sets
 * visibility explicitly rather than relying on layout defaults. Step order matters: later helpers
 * overwrite text and progress set earlier in onBindViewHolder.
 */
package com.quareren.rummy.ui.tournys.adapters

import android.content.Context
import android.graphics.Color
import android.graphics.Paint
import android.os.CountDownTimer
import android.view.View
import android.view.ViewGroup
import com.quareren.rummy.R
import com.quareren.rummy.databinding.NewTourneyItemUpcomingBinding
import com.quareren.rummy.extensions.changeDrawableGradientColorWithBorderColor
import com.quareren.rummy.extensions.dateTimeFormat
import com.quareren.rummy.extensions.drawableLeft
import com.quareren.rummy.extensions.dpToPx
import com.quareren.rummy.extensions.log
import com.quareren.rummy.extensions.margins
import com.quareren.rummy.extensions.onOneClick
import com.quareren.rummy.extensions.setHrsCountDownTimer
import com.quareren.rummy.extensions.timeDiffWithServer
import com.quareren.rummy.extensions.toDecimalFormat
import com.quareren.rummy.ui.tournys.models.ActiveTournamentsInfo
import com.quareren.rummy.ui.tournys.models.PlanDetails
import com.quareren.rummy.utils.EasyBindingAdapter
import androidx.core.text.HtmlCompat
import androidx.core.content.ContextCompat
import java.util.Date

/**
 * Adapter over ActiveTournamentsInfo rows using one item layout. Each of the three callbacks
 * receives the item bound to the row that was tapped: onItemClicked for the card and the prize
 * pool, and onRejoinClicked for the rejoin button. No shown code calls onWinnersClicked.
 */
class LiveTournysAdapter(
    val context: Context,
    val onItemClicked: (ActiveTournamentsInfo) -> Unit,
    val onWinnersClicked: (ActiveTournamentsInfo) -> Unit,
    val onRejoinClicked: (ActiveTournamentsInfo) -> Unit
) :
    EasyBindingAdapter<ActiveTournamentsInfo, NewTourneyItemUpcomingBinding>(R.layout.new_tourney_item_upcoming) {
    /**
     * Runs on every bind and on every notifyItemChanged fired by a finished countdown, so all
     * state is rebuilt from the item each time rather than kept in the holder.
     */
    override fun onBindViewHolder(
        holder: Holder<NewTourneyItemUpcomingBinding>,
        position: Int
    ) {
        val item = getItemAt(position)
        // Hidden first so a recycled view starts clean. Only the joined ACTIVE, REJOINED and
        // fallback branches of joinedContestEntryFeeView show it again.
        holder.binding.tvLevelStartsIn.visibility = View.GONE
        val pD = item.planDetails
        // Reset for recycling. Only the ELIMINATED-and-eligible branch later makes the progress
        // block visible.
        holder.binding.rlProgressBar.visibility = View.GONE
        // Sets the entry fee, the player texts and the whole join, rejoin and countdown state. It
        // must run before the click listeners below, which read the rejoin button's enabled flag
        // that it sets.
        visibleCashView(holder, pD, item, this, position)
        // With a null nextTourney, both max and progress become 0. showProgressBarCashModeDetails
        // sets these two values again with the same numbers.
        holder.binding.progressBarAllContests.max = item.nextTourney?.rejoinsCount ?: 0
        holder.binding.progressBarAllContests.progress = item.nextTourney?.joinedUsers ?: 0
        // Because of how the Elvis operator groups here, the text is rejoinsCount when that value
        // is present. showProgressBarCashModeDetails replaces this text later in the same bind
        // with the "joined/" form.
        holder.binding.tvLeftPositions.text =
            (item.nextTourney?.rejoinsCount ?: (0 - (item.nextTourney?.joinedUsers ?: 0)))
                .toString()
        holder.binding.tvTotalPositions.text =
            (item.nextTourney?.rejoinsCount ?: 0).toString()
        holder.binding.tvPrizePool.text =
            "₹${pD.formattedPrizePool.toDecimalFormat()}"

        // The non-null check comes before the forced unwrap, so the unwrap cannot throw here. A
        // value that converts to 0 or less takes the else branch and hides the view.
        if (pD.specialMaxPrizePool != null && pD.specialMaxPrizePool!!.toInt() > 0) {
            holder.binding.tvDiscountPrizePool.visibility = View.VISIBLE
            holder.binding.tvDiscountPrizePool.text =
                "₹${item.planDetails.formattedSpecialPrizePool.toDecimalFormat()}"
            // The strike-through flag is OR-ed in and never cleared. When a recycled row has no
            // special pool, the else branch hides the view instead.
            holder.binding.tvDiscountPrizePool.paintFlags = holder.binding.tvDiscountPrizePool.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
        } else {
            holder.binding.tvDiscountPrizePool.visibility = View.GONE
        }

        holder.binding.run {
            // The whole card and the prize pool area both lead to onItemClicked with the same
            // item.
            root.onOneClick {
                onItemClicked.invoke(item)
            }
            prizePoolLL.onOneClick {
                onItemClicked.invoke(item)
            }

            tvRejoinTourneyActive.onOneClick {
                // The enabled state is read when the click happens, not when the row is bound.
                // While rejoin is not yet open, or the next level is full,
                // joinedContestEntryFeeView leaves the button disabled and the tap does nothing.
                if (holder.binding.tvRejoinTourneyActive.isEnabled) {
                    onRejoinClicked.invoke(item)
                }
            }

            // Both flags are compared to true, so null counts as false. The non-short-circuit `or`
            // evaluates both sides. Every path hides extraCl and tvTourneyDesc; only the prize
            // pool margin changes (3 versus 0), and the description text is stored only when it is
            // present.
            if ((pD.specialTournament == true) or (pD.isDiscountApplicable == true)) {
                extraCl.visibility = View.GONE
                prizePoolLL.margins(3)
                if (pD.tounrneyDescription.isNullOrEmpty()) {
                    tvTourneyDesc.visibility = View.GONE
                } else {
                    tvTourneyDesc.visibility = View.GONE
                    tvTourneyDesc.text =
                        pD.tounrneyDescription
                }
            } else {
                tvTourneyDesc.visibility = View.GONE
                extraCl.visibility = View.GONE
                prizePoolLL.margins(0)
            }

            // Shows the current round out of the total levels, for example round 2 of 5 gives the
            // level string followed by "2/5".
            tvTimer.visibility = View.VISIBLE
            tvTimer.text =
                "${context.getString(R.string.level)} ${item.round}/${item.levels}"

            // The view is hidden, but its text is still filled below with the formatted start
            // time.
            tvTimerLiveTourney.visibility = View.GONE
            showProgressBarCashModeDetails(holder, this@LiveTournysAdapter, item)

            // Date(Long) takes epoch milliseconds, so item.startTime is treated as such. Passing
            // the result through fromHtml means any markup in the formatted string is rendered.
            val strb = dateTimeFormat.format(Date(item.startTime))
            holder.binding.tvTimerLiveTourney.text = HtmlCompat.fromHtml(strb, HtmlCompat.FROM_HTML_MODE_LEGACY)


            // When groupDetails is present, every format branch shows its groupConfig in place of
            // the format name.
            val hasGroup = item.groupDetails != null
            // Each format gets its own badge text and header background, plus the three gradient
            // colours that setBorderColor uses only for trending plans. "ko" and any unrecognised
            // format share the same colours.
            when (item.configDetails.format) {
                "points" -> {
                    // `.toString()` binds only to the getString result in the else branch. The
                    // group branch assigns groupConfig as it is.
                    gameType.text =
                        if (hasGroup) item.groupDetails?.groupConfig else context.getString(R.string.points)
                            .toString()
                    gameType.setBackgroundResource(R.drawable.ic_points_header_bg)
                    setBorderColor(pD, holder, "#262627", "#1f1646", "#3d2c8d")
                }

                "pools" -> {
                    gameType.text = if (hasGroup) item.groupDetails?.groupConfig else
                        "${item.configDetails.poolValue} ${context.getString(R.string.pool)}"
                    gameType.setBackgroundResource(R.drawable.ic_pools_header_bg)
                    setBorderColor(pD, holder, "#292626", "#0d2612", "#1e5128")
                }

                "ko" -> {
                    gameType.setBackgroundResource(R.drawable.ic_ko_header_bg)
                    gameType.text =
                        if (hasGroup) item.groupDetails?.groupConfig else context.getString(R.string.ko_deals)
                            .toString()
                    // The punch icon is also applied after the when block. That later step passes
                    // 0 for every other format, so a recycled view that showed "ko" does not keep
                    // it.
                    gameType.drawableLeft(R.drawable.ic_punch)
                    setBorderColor(pD, holder, "#292626", "#61151b", "#960611")
                }

                else -> {
                    gameType.text = if (hasGroup) item.groupDetails?.groupConfig else
                        context.getString(R.string.deals_txt)
                    gameType.setBackgroundResource(R.drawable.ic_deals_header_bg)
                    setBorderColor(pD, holder, "#292626", "#61151b", "#960611")
                }
            }

            // This runs after every branch, so the icon state always follows the current format
            // whatever the when block did.
            if (item.configDetails.format == "ko") {
                gameType.drawableLeft(R.drawable.ic_punch)
            } else {
                gameType.drawableLeft(0)
            }
        }
    }

    /**
     * Trending plans get the caller's three colours on the card gradient and gold prize text. All
     * other plans get a fixed grey gradient and white prize text, so the per-format colours only
     * ever show on trending cards. isTrending is compared to true, so null counts as not trending.
     */
    private fun setBorderColor(
        pD: PlanDetails,
        holder: Holder<NewTourneyItemUpcomingBinding>,
        mid: String,
        top: String,
        bot: String
    ) {
        if (pD.isTrending == true) {
            holder.binding.flTourney.changeDrawableGradientColorWithBorderColor(
                mid,
                top,
                bot,
                R.drawable.gray_gradient_5dp
            )

            // Color.parseColor throws IllegalArgumentException on a malformed string. The literal
            // used here parses.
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

    /**
     * Fills the capacity bar for the next level and the positions text as two parts. For example,
     * joinedUsers 12 and rejoinsCount 40 give a bar at 12 of 40, "12/" and "40". If nextTourney is
     * null, all values fall back to 0. The adapter parameter is only used to get a context for the
     * green tint.
     */
    private fun showProgressBarCashModeDetails(
        holder: Holder<NewTourneyItemUpcomingBinding>,
        adapter: LiveTournysAdapter,
        item: ActiveTournamentsInfo
    ) {
        holder.binding.progressBarAllContests.apply {
            max = item.nextTourney?.rejoinsCount ?: 0
            progressTintList =
                ContextCompat.getColorStateList(
                    adapter.context,
                    R.color.green_progressbar
                )
            progress = item.nextTourney?.joinedUsers ?: 0
            holder.binding.tvLeftPositions.text =
                "${item.nextTourney?.joinedUsers ?: 0}/"
            holder.binding.tvTotalPositions.text =
                "${item.nextTourney?.rejoinsCount ?: 0}"
        }
    }

    /**
     * The position is captured by the countdown callbacks so a finished timer can rebind exactly
     * this row.
     */
    private fun joinedContestEntryFeeView(
        holder: Holder<NewTourneyItemUpcomingBinding>,
        pD: PlanDetails,
        item: ActiveTournamentsInfo,
        adapter: LiveTournysAdapter,
        position: Int,
        isWaitListed: Boolean
    ) {
        holder.binding.llEntryFee.apply {
            // The params are read, changed and assigned back so the view requests a new layout:
            // wrap-content width and a height of 32 dp.
            val layoutParams = layoutParams
            layoutParams.width = ViewGroup.LayoutParams.WRAP_CONTENT
            layoutParams.height = 32.dpToPx()
            this.layoutParams = layoutParams
        }
        // Matching on the nullable Boolean sends only true to the discount price. Both false and
        // null show the regular entry fee.
        when (pD.isDiscountApplicable) {
            true -> {
                holder.binding.run {
                    // The `?.let` sits inside the string template, so a null discountEntryFee
                    // renders the text "null" after the rupee sign.
                    tvEntryFee.text =
                        "₹${item.planDetails.discountEntryFee?.let { it.toInt().toDecimalFormat() }}"
                }
            }

            else -> {
                holder.binding.run {
                    tvEntryFee.text =
                        "₹${item.planDetails.entryFee.toDecimalFormat()}"
                }
            }
        }

        holder.binding.run {
            tvEntryFee.setTextColor(Color.WHITE)
            llEntryFee.setBackgroundResource(R.drawable.gray_cv_bg_5dp)
            // The live indicator is shown and its animation restarted on every bind.
            tourneyLiveIndicator.visibility = View.VISIBLE
            tourneyLiveIndicator.playAnimation()
            noOfPlayersTvBottom.visibility = View.GONE
            // Stays hidden, but the text is built as joined users over max tables in yellow,
            // followed by the players string.
            noOfPlayersTvBottom.text =
                HtmlCompat.fromHtml(
                    "${item.joinedUsers}/<font color='yellow'>${item.planDetails.formattedMaxTables}</font> ${
                        context.resources.getString(
                            R.string.players
                        )
                    }"
                , HtmlCompat.FROM_HTML_MODE_LEGACY)
            firstValueTv.text = "₹${item.planDetails.maxFirstPrize.toDecimalFormat()}"
            // A null levels value shows as 1.
            levelsValueTv.text = "${item.levels ?: 1L}"
            // Without a group id, the title is the badge text followed by the tourney string. With
            // a group id but null groupDetails, the text is null, which a TextView shows as empty.
            tourneyGroupTitle.text =
                if (
                    item.groupId.isNullOrEmpty()
                ) "${holder.binding.gameType.text} ${context.getString(R.string.tourney)}"
                else item.groupDetails?.groupName
            // These five views are reset before the branches below, which only turn some of them
            // back on.
            liveTourneyInfoTv.visibility = View.GONE
            view1.visibility = View.GONE
            view2.visibility = View.GONE
            cl1UpcomingTourney.visibility = View.GONE
            cl2UpcomingTourney.visibility = View.GONE
            // Users who have not joined get only the level countdown. Joined users with a null
            // nextTourney get the rejoin and eliminated views hidden and keep the ongoing label.
            if (item.userJoined) {
                // Branches in order: eliminated and not eligible, eliminated and eligible, active
                // with canRejoin, rejoined, then everything else. Eligibility is compared to both
                // false and true, so an ELIMINATED user with null eligibility matches neither and
                // ends in the final branch, where the info text is hidden.
                if (item.nextTourney != null) {
                    // The only result here is the eliminated label. Every rejoin control and
                    // status line is hidden.
                    if ((item.userStatus == "ELIMINATED") and (item.groupRejoinEligible == false)) {
                        tvRejoinTourneyActive.visibility = View.GONE
                        tvRejoinTourneyInActive.visibility = View.GONE
                        rlProgressBar.visibility = View.GONE
                        tvEliminated.visibility = View.VISIBLE
                        liveTourneyInfoTv.visibility = View.GONE
                        tvOngoing.visibility = View.GONE
                    } else if ((item.userStatus == "ELIMINATED") and (item.groupRejoinEligible == true)) {
                        // The info line carries whichever rejoin countdown applies below.
                        liveTourneyInfoTv.visibility = View.VISIBLE
                        tvOngoing.visibility = View.GONE
                        // Rejoin opens rejoinOpenTime minutes before the next level starts
                        if ((item.nextTourney?.startTime?.toLong()
                                ?: 0L) - (item.nextTourney?.rejoinOpenTime?.toInt() ?: 0) * 60 * 1000 > (System.currentTimeMillis() - timeDiffWithServer)
                        ) {
                            // The target is the moment rejoin opens. For example, startTime
                            // 1,000,000 and rejoinOpenTime 5 give 1,000,000 − 300,000 = 700,000.
                            // The minutes-to-ms product is Int arithmetic, so values above 35791
                            // minutes wrap. The button stays grey and disabled, and when the timer
                            // ends the rebind takes the branch below.
                            liveTourneyInfoTv.setHrsCountDownTimer(
                                (item.nextTourney?.startTime?.toLong() ?: 0L) - (item.nextTourney?.rejoinOpenTime?.toInt() ?: 0) * 60 * 1000,
                                prefixText = context.getString(R.string.rejoin_opens_in) + " "
                            ) { adapter.notifyItemChanged(position) }

                            tvOngoing.visibility = View.GONE

                            rlProgressBar.visibility = View.VISIBLE
                            tvRejoinTourneyActive.visibility = View.VISIBLE
                            tvRejoinTourneyActive.setBackgroundResource(R.drawable.gray_button2)
                            tvRejoinTourneyActive.isEnabled = false
                        } else {
                            // Rejoin is already open, so the countdown runs to the level start
                            // itself. The button is enabled and green at once, and the finish
                            // callback sets the same state again before rebinding.
                            liveTourneyInfoTv.setHrsCountDownTimer(
                                (item.nextTourney?.startTime?.toLong()
                                    ?: 0L), prefixText = context.getString(R.string.rejoin_before) + " "
                            ) {
                                tvRejoinTourneyActive.isEnabled = true
                                tvRejoinTourneyActive.visibility = View.VISIBLE
                                tvRejoinTourneyActive.setBackgroundResource(R.drawable.green_button)
                                adapter.notifyItemChanged(position)
                            }

                            rlProgressBar.visibility = View.VISIBLE
                            tvRejoinTourneyActive.isEnabled = true
                            tvRejoinTourneyActive.visibility = View.VISIBLE
                            tvRejoinTourneyActive.setBackgroundResource(R.drawable.green_button)
                            tvOngoing.visibility = View.GONE
                        }
                        // These are hidden whichever timing branch ran above.
                        tvLevelStartsIn.visibility = View.GONE
                        tvRejoinTourneyInActive.visibility = View.GONE
                        tvEliminated.visibility = View.GONE
                        // A full next level overrides the timing result: a grey disabled button
                        // with the full text and no countdown line. If both counts are null, they
                        // also compare equal and the level counts as full.
                        if (item.nextTourney?.joinedUsers == item.nextTourney?.rejoinsCount) {
                            tvRejoinTourneyActive.visibility = View.VISIBLE
                            tvRejoinTourneyActive.setBackgroundResource(R.drawable.gray_button2)
                            tvRejoinTourneyActive.isEnabled = false
                            tvRejoinTourneyActive.text = context.getString(R.string.full)
                            liveTourneyInfoTv.visibility = View.GONE
                        } else {
                            // Both buttons get the same label. A null rejoinEntryFee renders as
                            // "null" after the rupee sign, because the `?.let` is inside the
                            // template.
                            tvRejoinTourneyActive.text =
                                "Re-join with ₹${item.nextTourney!!.rejoinEntryFee?.let { it.toInt().toDecimalFormat() }}"
                            tvRejoinTourneyInActive.text =
                                "Re-join with ₹${item.nextTourney!!.rejoinEntryFee?.let { it.toInt().toDecimalFormat() }}"
                        }
                    } else if ((item.userStatus == "ACTIVE") and (
                            item.nextTourney!!.canRejoin == true
                            )
                    ) {
                        // An active player who may rejoin sees the rejoin-opens countdown only
                        // before the opening moment. The rejoin button itself stays hidden in this
                        // branch.
                        liveTourneyInfoTv.visibility = View.VISIBLE
                        tvOngoing.visibility = View.GONE
                        if ((item.nextTourney?.startTime?.toLong()
                                ?: 0L) - (item.nextTourney?.rejoinOpenTime?.toInt() ?: 0) * 60 * 1000 > (System.currentTimeMillis() - timeDiffWithServer)
                        ) {
                            liveTourneyInfoTv.setHrsCountDownTimer(
                                (item.nextTourney?.startTime?.toLong() ?: 0L) - (item.nextTourney?.rejoinOpenTime?.toInt() ?: 0) * 60 * 1000,
                                prefixText = context.getString(R.string.rejoin_opens_in) + " "
                            ) { adapter.notifyItemChanged(position) }
                            tvOngoing.visibility = View.GONE
                            rlProgressBar.visibility = View.GONE
                            tvRejoinTourneyActive.visibility = View.GONE
                            tvRejoinTourneyActive.setBackgroundResource(R.drawable.gray_button2)
                            tvRejoinTourneyActive.isEnabled = false
                        } else {
                            liveTourneyInfoTv.visibility = View.GONE
                        }
                        // The level countdown runs on a separate view, so it can run alongside the
                        // rejoin countdown above.
                        tvLevelStartsIn.visibility = View.VISIBLE
                        rlProgressBar.visibility = View.GONE
                        tvRejoinTourneyActive.visibility = View.GONE
                        tvRejoinTourneyInActive.visibility = View.GONE
                        tvEliminated.visibility = View.GONE
                        tvOngoing.visibility = View.GONE
                        if (item.nextTourney != null) {
                            // Counts down to the next level start with the "Level N in" prefix
                            // followed by a line break. When it finishes, the ongoing label
                            // replaces it and the row is rebound. A null startTime passes 0 as the
                            // target.
                            tvLevelStartsIn.setHrsCountDownTimer(
                                (item.nextTourney!!.startTime?.toLong() ?: 0L),
                                prefixText = context.getString(R.string.level) + " " + item.nextTourney!!.round + " in\n"
                            ) {
                                tvLevelStartsIn.visibility = View.GONE
                                tvOngoing.visibility = View.VISIBLE
                                log("ddd", "fgdgg")
                                adapter.notifyItemChanged(position)
                            }
                        } else {
                            tvLevelStartsIn.visibility = View.GONE
                            tvOngoing.visibility = View.VISIBLE
                        }
                    } else if (item.userStatus == "REJOINED") {
                        // Same level countdown as the other branches. The info line then shows a
                        // fixed rejoined message instead of a timer.
                        tvLevelStartsIn.visibility = View.VISIBLE
                        rlProgressBar.visibility = View.GONE
                        tvRejoinTourneyActive.visibility = View.GONE
                        tvRejoinTourneyInActive.visibility = View.GONE
                        tvEliminated.visibility = View.GONE
                        tvOngoing.visibility = View.GONE
                        if (item.nextTourney != null) {
                            tvLevelStartsIn.setHrsCountDownTimer(
                                (item.nextTourney!!.startTime?.toLong() ?: 0L),
                                prefixText = context.getString(R.string.level) + " " + item.nextTourney!!.round + " in\n"
                            ) {
                                tvLevelStartsIn.visibility = View.GONE
                                tvOngoing.visibility = View.VISIBLE
                                log("ddd", "fgdgg")
                                adapter.notifyItemChanged(position)
                            }
                        } else {
                            tvLevelStartsIn.visibility = View.GONE
                            tvOngoing.visibility = View.VISIBLE
                        }
                        // A CountDownTimer stored on the view under is_timer_attached is cancelled
                        // before the fixed message is set. The cast throws ClassCastException if
                        // that tag holds any other type.
                        liveTourneyInfoTv.getTag(R.id.is_timer_attached)?.let {
                            it as CountDownTimer
                            it.cancel()
                        }
                        liveTourneyInfoTv.visibility = View.VISIBLE
                        liveTourneyInfoTv.text = context.getString(R.string.rejoined_successfully)
                    } else {
                        // Covers PROMOTED, ACTIVE without canRejoin, and any other status,
                        // including ELIMINATED with null eligibility. All of them get the level
                        // countdown.
                        tvLevelStartsIn.visibility = View.VISIBLE
                        rlProgressBar.visibility = View.GONE
                        tvRejoinTourneyActive.visibility = View.GONE
                        tvRejoinTourneyInActive.visibility = View.GONE
                        tvEliminated.visibility = View.GONE
                        tvOngoing.visibility = View.GONE
                        if (item.nextTourney != null) {
                            tvLevelStartsIn.setHrsCountDownTimer(
                                (item.nextTourney!!.startTime?.toLong() ?: 0L),
                                prefixText = context.getString(R.string.level) + " " + item.nextTourney!!.round + " in\n"
                            ) {
                                tvLevelStartsIn.visibility = View.GONE
                                tvOngoing.visibility = View.VISIBLE
                                log("ddd", "fgdgg")
                                adapter.notifyItemChanged(position)
                            }
                        } else {
                            tvLevelStartsIn.visibility = View.GONE
                            tvOngoing.visibility = View.VISIBLE
                        }
                        // As in the rejoined branch, any stored timer is cancelled so the fixed
                        // message is shown instead of a countdown.
                        if (item.userStatus == "PROMOTED") {
                            liveTourneyInfoTv.getTag(R.id.is_timer_attached)?.let {
                                it as CountDownTimer
                                it.cancel()
                            }
                            liveTourneyInfoTv.visibility = View.VISIBLE
                            liveTourneyInfoTv.text = context.getString(R.string.you_are_promoted)
                        } else if (item.userStatus == "ACTIVE") {
                            liveTourneyInfoTv.getTag(R.id.is_timer_attached)?.let {
                                it as CountDownTimer
                                it.cancel()
                            }
                            liveTourneyInfoTv.visibility = View.VISIBLE
                            liveTourneyInfoTv.text = context.getString(R.string.game_in_progress)
                        } else {
                            // Any other status leaves the info line hidden, whatever timer may
                            // still be stored on it.
                            liveTourneyInfoTv.visibility = View.GONE
                        }
                    }
                } else {
                    tvRejoinTourneyActive.visibility = View.GONE
                    tvRejoinTourneyInActive.visibility = View.GONE
                    tvEliminated.visibility = View.GONE
                }
            } else {
                tvLevelStartsIn.visibility = View.VISIBLE
                rlProgressBar.visibility = View.GONE
                tvRejoinTourneyActive.visibility = View.GONE
                tvRejoinTourneyInActive.visibility = View.GONE
                tvEliminated.visibility = View.GONE
                tvOngoing.visibility = View.GONE
                // Without a next level, there is nothing to count down to, so the ongoing label is
                // shown at once.
                if (item.nextTourney != null) {
                    tvLevelStartsIn.setHrsCountDownTimer(
                        (item.nextTourney!!.startTime?.toLong() ?: 0L),
                        prefixText = context.getString(R.string.level) + " " + item.nextTourney!!.round + " in\n"
                    ) {
                        tvLevelStartsIn.visibility = View.GONE
                        tvOngoing.visibility = View.VISIBLE
                        log("ddd", "fgdgg")
                        adapter.notifyItemChanged(position)
                    }
                } else {
                    tvLevelStartsIn.visibility = View.GONE
                    tvOngoing.visibility = View.VISIBLE
                }
            }
        }
    }

    /**
     * Hides the money and ticket frames and shows the ongoing label as the default.
     * joinedContestEntryFeeView then hides that label in every branch except the
     * joined-with-null-nextTourney case and the cases where no next level exists.
     */
    private fun visibleCashView(
        holder: Holder<NewTourneyItemUpcomingBinding>,
        pD: PlanDetails,
        item: ActiveTournamentsInfo,
        adapter: LiveTournysAdapter,
        position: Int
    ) {
        holder.binding.flMoney.visibility = View.GONE
        holder.binding.flTickets.visibility = View.GONE
        holder.binding.tvOngoing.visibility = View.VISIBLE
        joinedContestEntryFeeView(holder, pD, item, adapter, position, false)
    }

    /**
     * Shows the ticket frame with its entry button, labelled with the plan's applicable passes,
     * and hides the joined-tickets button and the money frame.
     */
    private fun visibleTicketsView(
        holder: Holder<NewTourneyItemUpcomingBinding>,
        item: ActiveTournamentsInfo
    ) {
        holder.binding.flMoney.visibility = View.GONE
        holder.binding.flTickets.visibility = View.VISIBLE
        holder.binding.btnEntryTickets.visibility = View.VISIBLE
        holder.binding.btnContestJoinedTickets.visibility = View.GONE
        holder.binding.btnEntryTickets.text =
            item.planDetails.passesApplicable.toString()
    }
}

/*
 * Fills each leaderboard card in a list from a SpecialLeaderboardItem: banner, title, prize pool,
 * winners count, eligibility lines, joined count and start and end times. onBindViewHolder
 * rebuilds the eligibility rows on every bind, then hands startTime to
 * setSpecialTournamentsStartTimer. Its onTimerEnd block compares the server-adjusted current time
 * with endTime and shows either a completed state or a second countdown to endTime. The same block
 * shows either the prize pool or the user's rank, points and winnings, depending on whether
 * userRankDetails is present. Tapping a card logs an event and opens the details screen with the
 * item passed as an extra.
 */
package com.quareren.rummy.ui.special_leaderboard.adapter

import android.content.Context
import android.graphics.Color
import android.util.TypedValue
import android.widget.TextView
import androidx.core.content.res.ResourcesCompat
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import com.quareren.rummy.R
import com.quareren.rummy.databinding.SpecialLeaderboardCardBinding
import com.quareren.rummy.extensions.customGameFirebaseEvent
import com.quareren.rummy.extensions.diffChecker
import com.quareren.rummy.extensions.dpToPx
import com.quareren.rummy.extensions.drawableLeft
import com.quareren.rummy.extensions.getDateTime
import com.quareren.rummy.extensions.getTimeDiffWithServer
import com.quareren.rummy.extensions.launchActivity
import com.quareren.rummy.extensions.margins
import com.quareren.rummy.extensions.onOneClick
import com.quareren.rummy.extensions.setSpecialTournamentsStartTimer
import com.quareren.rummy.extensions.toDecimalFormat
import com.quareren.rummy.ui.special_leaderboard.model.SpecialLeaderboardDetails
import com.quareren.rummy.ui.special_leaderboard.view.SpecialLeaderboardDetailsActivity
import com.quareren.rummy.utils.Constants
import com.quareren.rummy.utils.EasyBindingAdapter
import com.quareren.rummy.utils.loadImageNoPlaceHolder
import com.romainpiel.shimmer.Shimmer
import java.io.Serializable
import java.util.concurrent.TimeUnit

/**
 * Binds leaderboard cards. Rows are compared as whole items, so a change to any field marks a
 * row as changed.
 */
class SpecialLeaderboardRvAdapter(
    val context: Context,
    val onItemClicked: (SpecialLeaderboardDetails.SpecialLeaderboardItem) -> Unit,
    ) :
    EasyBindingAdapter<SpecialLeaderboardDetails.SpecialLeaderboardItem, SpecialLeaderboardCardBinding>(
        R.layout.special_leaderboard_card, diffChecker { old, new ->
            old == new
        }
    ) {


    // Nullable fields fall back to an empty string or 0, so a missing startTime or endTime is
    // formatted as epoch 0.
    override fun onBindViewHolder(holder: Holder<SpecialLeaderboardCardBinding>, position: Int) {
        val item = getItemAt(position)
        val binding = holder.binding
        binding.specialLbIv.loadImageNoPlaceHolder(item.bannerUrl)
        binding.leaderbardName.text = item.title ?: ""
        binding.winnings.text = item.prizePoolFormatted
        binding.descTv.text = item.description
        // For example, a totalWinners of 1500 gives the formatted number, a space and the winners
        // string; a null value leaves only the space and the string.
        binding.winnersCountTv.text =
            "${item.totalWinners?.toDecimalFormat() ?: ""} ${context.getString(R.string.winners)}"

        // Card views are reused, so rows from an earlier item must be cleared here or they would
        // pile up across binds.
        binding.eligibilityItems.removeAllViews()

        // Each eligibility entry gets one styled TextView; an empty list leaves the container
        // empty.
        item.eligibility.forEach { text ->
            val txtView = TextView(context)
            binding.eligibilityItems.addView(txtView)

            txtView.text = text

            txtView.setTextColor(Color.parseColor("#a5a5a5"))
            txtView.drawableLeft(R.drawable.right_triangle_nogradiant)
            txtView.setTextSize(
                TypedValue.COMPLEX_UNIT_DIP,
                12f
            )
            // The 3 dp gap between the triangle drawable and the text is converted to pixels.
            txtView.compoundDrawablePadding = 3.dpToPx()
            txtView.margins(bottom = 3, top = 2)
            txtView.typeface = ResourcesCompat.getFont(
                txtView.context,
                R.font.proxima_nova_alt_light
            )
        }

        // joinedUsers is truncated to an Int before formatting; null shows blank.
        binding.onlineCountTv.text = item.joinedUsers?.toInt()?.toDecimalFormat() ?: ""

        // The countdown runs to startTime, and the onTimerEnd block below chooses the card's state
        // from the current time minus getTimeDiffWithServer().
        binding.startTimeValue.setSpecialTournamentsStartTimer(
            timerEndTime = item.startTime ?: 0,
            separator = "@", onTimerEnd = {
                val currTime = System.currentTimeMillis() - getTimeDiffWithServer()

                if (currTime >= (item.endTime ?: 0L)) {
                    // LB Completed
                    binding.lbFreezeCl.isVisible = item.userRankDetails != null
                    // In the completed state the freeze label hides and the time view shows the
                    // completed text; the freeze container shows only when the user has rank
                    // details.
                    binding.lbFreezeTv.isVisible = false
                    binding.lbFreezeTimeTv.isVisible = true
                    binding.lbFreezeTimeTv.text = context.getString(R.string.lb_is_completed)
                    binding.cl1Splc.isVisible = true

                    // Both times become fixed dates rather than countdowns.
                    binding.startTimeValue.text = getDateTime(
                        item.startTime ?: 0, separator = "@"
                    )
                    binding.endTimeValue.text = getDateTime(
                        item.endTime ?: 0, separator = "@"
                    )
                } else {
                    // LB yet to be completed

                    binding.lbFreezeCl.isVisible = item.userRankDetails != null
                    binding.lbFreezeTv.isVisible = true
                    binding.lbFreezeTimeTv.isVisible = true

                    // toDays truncates toward zero, so less than a full day left counts as frozen:
                    // 20 hours left gives 0 and "in", while 30 hours left gives 1 and "at".
                    val isLBFrozen =
                        TimeUnit.MILLISECONDS.toDays(
                            (item.endTime ?: 0L) - (System.currentTimeMillis() - getTimeDiffWithServer())
                        ) <= 0L

                    binding.lbFreezeTv.text =
                        "${context.getString(R.string.leaderboard_freeze)} ${if (isLBFrozen) "in" else "at"}"

                    binding.cl1Splc.isVisible = true

                    binding.startTimeValue.text = getDateTime(
                        item.startTime ?: 0, separator = "@"
                    )
                    // A second countdown runs toward endTime; its onTimerEnd switches to the same
                    // completed text as the branch above.
                    binding.lbFreezeTimeTv.setSpecialTournamentsStartTimer(
                        timerEndTime = item.endTime ?: 0,
                        onTimerEnd = {
                            binding.lbFreezeCl.isVisible = item.userRankDetails != null
                            binding.lbFreezeTv.isVisible = false
                            binding.lbFreezeTimeTv.isVisible = true
                            binding.lbFreezeTimeTv.text =
                                context.getString(R.string.lb_is_completed)
                        }, separator = "@"
                    )
                }

                if (item.userRankDetails == null) {
                    // Currently user not a part of LB Tourneys
                    binding.heading.isVisible = true
                    // With no rank details, the prize pool shows and the rank block hides.
                    binding.winnings.isVisible = true
                    binding.lbCl.isVisible = false
                } else {
                    // Currently user a part of LB Tourneys

                    binding.cl1Splc.isInvisible = true

                    // With rank details, winnings is made invisible, so it keeps its space, while
                    // the rank block shows rank, points and winnings.
                    binding.heading.isVisible = true
                    binding.winnings.isInvisible = true
                    binding.lbCl.isVisible = true

                    binding.cl1Splc.isInvisible = true

                    // A missing rank or point total shows as 0.
                    binding.lbRankValueTv.text = (item.userRankDetails?.rank ?: 0).toString()
                    binding.lbLBPValueTv.text =
                        (item.userRankDetails?.totalPoints ?: 0).toString().toDecimalFormat()
                    binding.lbAmountValueTv.text =
                        item.userRankDetails?.tournamentWinningsFormatted.toString()
                }
            },
        )
        // The end date is set right away, without waiting for the timer callback.
        binding.endTimeValue.text = getDateTime(
            item.endTime ?: 0, separator = "@"
        )

        // This check stops a rebind from starting a second shimmer on the same label.
        if (!binding.jaxStatusLabel.isShimmering) {
            Shimmer().setDuration(2000L).start(binding.jaxStatusLabel)
        }

        // The click handler captures this bind's item, so a reused view opens whichever item it
        // was last bound to.
        binding.root.onOneClick {
            customGameFirebaseEvent(Constants.FirebaseCustomGameEvents.SPL_LB_LOBBY.event)
            context.launchActivity(SpecialLeaderboardDetailsActivity::class.java) {
                // The item is cast to Serializable and stored under this key; the cast throws if
                // the item's runtime type does not implement Serializable.
                putExtra(
                    "TOURNYS_PLAN_DETAILS",
                    item as Serializable
                )
            }
        }
    }
}

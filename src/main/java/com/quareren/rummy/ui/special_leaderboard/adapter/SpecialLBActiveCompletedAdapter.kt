/*
 * Binds one special-leaderboard card per SpecialLeaderboardItem, with isActive choosing between
 * the online-player count and the winners count. Title, prize pool, description, eligibility lines
 * and end time are written straight away. The live, running or completed status is set only inside
 * the finishCallback of setSpecialTournamentsStartTimer on startTimeValue. That callback compares
 * server-adjusted current time with endTime, then either marks the card completed or starts a
 * second timer on lbFreezeTimeTv toward endTime. Tapping the card or its more-info button opens
 * SpecialLeaderboardDetailsActivity with the item attached.
 */
package com.quareren.rummy.ui.special_leaderboard.adapter

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.util.TypedValue
import android.view.View
import android.widget.TextView
import androidx.core.content.res.ResourcesCompat
import androidx.core.view.isGone
import androidx.core.view.isVisible
import com.quareren.rummy.R
import com.quareren.rummy.base.currentActivity
import com.quareren.rummy.databinding.SpecialLbActiveCompletedRvItemBinding
import com.quareren.rummy.extensions.dpToPx
import com.quareren.rummy.extensions.drawableLeft
import com.quareren.rummy.extensions.getDateTime
import com.quareren.rummy.extensions.getTimeDiffWithServer
import com.quareren.rummy.extensions.log
import com.quareren.rummy.extensions.margins
import com.quareren.rummy.extensions.onOneClick
import com.quareren.rummy.extensions.setSpecialTournamentsStartTimer
import com.quareren.rummy.extensions.toDecimalFormat
import com.quareren.rummy.ui.game.view.MultiTableGameActivity
import com.quareren.rummy.ui.special_leaderboard.model.SpecialLeaderboardDetails
import com.quareren.rummy.ui.special_leaderboard.view.SpecialLeaderboardDetailsActivity
import com.quareren.rummy.utils.EasyBindingAdapter
import java.io.Serializable
import java.util.concurrent.TimeUnit

/**
 * context supplies strings, fonts and the startActivity call, while isActive is fixed for the
 * adapter's lifetime, so one instance serves only an active list or only a completed list.
 */
class SpecialLBActiveCompletedAdapter(
    val context: Context,
    val isActive: Boolean,
    val onItemClicked: (SpecialLeaderboardDetails.SpecialLeaderboardItem, Int) -> Unit
) :
    EasyBindingAdapter<SpecialLeaderboardDetails.SpecialLeaderboardItem, SpecialLbActiveCompletedRvItemBinding>(
        R.layout.special_lb_active_completed_rv_item
    ) {


    override fun onBindViewHolder(
        holder: EasyBindingAdapter.Holder<SpecialLbActiveCompletedRvItemBinding>,
        position: Int
    ) {
        val item = getItem(position)

        holder.binding.apply {
            // A null title is shown as an empty string, so the recycled row still gets its text
            // overwritten.
            leaderbardName.text = item.title ?: ""
            winnings.text = item.prizePoolFormatted
            // With a null totalWinners only a space and the winners label remain.
            winnersCountTv.text =
                "${item.totalWinners?.toDecimalFormat() ?: ""} ${context.getString(R.string.winners)}"
            onlineCountTv.text = item.joinedUsers?.toDecimalFormat() ?: ""
            // Active lists hide the winners count and show the online count, and completed lists
            // do the reverse.
            winnersCountTv.isGone = isActive
            llOnlinePlayerCount.isVisible = isActive
            descTv.text = item.description

            // Holders are recycled, so old eligibility lines are cleared first, otherwise each
            // rebind would append another copy of the list.
            eligibilityItems.removeAllViews()
            item.eligibility.forEach {
                TextView(context).apply {
                    // addView runs before margins(...), so the TextView already carries
                    // eligibilityItems' default layout params when its margins are set.
                    eligibilityItems.addView(this)
                    text = it
                    setTextColor(Color.parseColor("#a5a5a5"))
                    drawableLeft(R.drawable.right_triangle_nogradiant)
                    setTextSize(TypedValue.COMPLEX_UNIT_DIP, 12f)
                    compoundDrawablePadding = dpToPx(3)
                    margins(top = 2, bottom = 3)
                    typeface =
                        ResourcesCompat.getFont(context, R.font.proxima_nova_alt_light)
                }
            }

            // A null startTime becomes 0. The live indicator, freeze row, status text and rank box
            // are written only in this finishCallback, so their state depends on when the timer
            // extension calls it.
            startTimeValue.setSpecialTournamentsStartTimer(
                (item.startTime ?: 0L),
                finishCallback = {
                    tourneyLiveIndicator.isVisible = true
                    if (System.currentTimeMillis() - getTimeDiffWithServer() >= (item.endTime
                            ?: 0L)
                    ) {
                        // Completed branch: server-adjusted now (device time minus
                        // getTimeDiffWithServer()) has reached endTime, and a null endTime counts
                        // as 0, so such items always land here.
                        lbFreezeCl.visibility = View.GONE
                        lbFreezeTv.visibility = View.GONE
                        lbFreezeTimeTv.visibility = View.VISIBLE
                        lbFreezeTimeTv.text =
                            context.getString(R.string.lb_is_completed)
                        lbStatusTv.text =
                            context.getString(R.string.completed)
                        tourneyLiveIndicator.isVisible = false
                        startTimeValue.text =
                            (item.startTime ?: 0L).getDateTime("@")
                        endTimeValue.text =
                            (item.endTime ?: 0L).getDateTime("@")
                    } else {
                        lbFreezeCl.visibility = View.GONE
                        lbFreezeTv.visibility = View.VISIBLE
                        lbFreezeTimeTv.visibility = View.VISIBLE

                        // toDays truncates, so isExpired is true only with at least a full day
                        // left before endTime. At 36 hours it gives 1 day and "at", and at 20
                        // hours it gives 0 and "in".
                        val isExpired = (TimeUnit.MILLISECONDS.toDays(
                            (item.endTime
                                ?: 0L) - (System.currentTimeMillis() - getTimeDiffWithServer())
                        ) > 0)

                        lbFreezeTv.text =
                            "${context.getString(R.string.leaderboard_freeze)} ${if (isExpired) "at" else "in"}"
                        lbStatusTv.text =
                            context.getString(R.string.running)


                        tourneyLiveIndicator.isVisible = true
                        startTimeValue.text =
                            (item.startTime ?: 0L).getDateTime("@")
                        // This second countdown runs toward endTime, and its callback hides the
                        // live indicator and switches lbFreezeTimeTv to the completed text when it
                        // finishes.
                        lbFreezeTimeTv.setSpecialTournamentsStartTimer(
                            item.endTime
                                ?: 0L, finishCallback = {
                                tourneyLiveIndicator.isVisible = false
                                lbFreezeCl.visibility = View.GONE
                                lbFreezeTv.visibility = View.GONE
                                lbFreezeTimeTv.visibility = View.VISIBLE
                                lbFreezeTimeTv.text =
                                    context.getString(R.string.lb_is_completed)

                            },
                            startTimeString = "@"
                        )

                    }

                    if (item.userRankDetails == null) {
                        // Without rank details the status text is shown in place of the rank box.
                        // With them, the box shows the rank (0 if null) and the formatted
                        // winnings, and the status text is hidden.
                        winnings.visibility = View.VISIBLE
                        lbCl.visibility = View.GONE
                        lbStatusTv.isVisible = true
                    } else {
                        winnings.visibility = View.VISIBLE
                        lbCl.visibility = View.VISIBLE
                        lbStatusTv.isVisible = false
                        lbRankValueTv.text =
                            (item.userRankDetails?.rank ?: 0).toString()
                        lbAmountValueTv.text =
                            item.userRankDetails?.tournamentWinningsFormatted.toString()
                    }
                },
                startTimeString = "@"
            )

            // This is written outside the callback, so the end time shows as soon as the row
            // binds.
            endTimeValue.text = (item.endTime ?: 0L).getDateTime("@")

            // The whole card and btnMoreInfo run the same launch code.
            root.onOneClick {
                if (!SpecialLeaderboardDetailsActivity::class.java.name.contains("MultiTableGameActivity")
                    || currentActivity == null
                    || currentActivity !is MultiTableGameActivity
                ) {
                    log("\$\$\$ launchActivity", SpecialLeaderboardDetailsActivity::class.simpleName)
                    val intent = Intent(context, SpecialLeaderboardDetailsActivity::class.java)
                    // The item goes under the key TOURNYS_PLAN_DETAILS, so the details screen must
                    // read that key, and the item type must implement Serializable or the cast
                    // throws.
                    intent.putExtra("TOURNYS_PLAN_DETAILS", item as Serializable)
                    context.startActivity(intent, null)
                }
            }
            btnMoreInfo.onOneClick {
                if (!SpecialLeaderboardDetailsActivity::class.java.name.contains("MultiTableGameActivity")
                    || currentActivity == null
                    || currentActivity !is MultiTableGameActivity
                ) {
                    log("\$\$\$ launchActivity", SpecialLeaderboardDetailsActivity::class.simpleName)
                    val intent = Intent(context, SpecialLeaderboardDetailsActivity::class.java)
                    intent.putExtra("TOURNYS_PLAN_DETAILS", item as Serializable)
                    context.startActivity(intent, null)
                }
            }
        }
    }

}

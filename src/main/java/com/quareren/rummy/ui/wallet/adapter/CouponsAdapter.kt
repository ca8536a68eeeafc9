/*
 * Binds BonusCodes rows into one of three layouts passed to EasyBindingAdapter: a freeroll
 * tournament banner when freeRoll is set, a special leaderboard card when splLBData is set, and
 * otherwise a coupon card through OffersItemsBinding. The constructor flags set the card width and
 * margins, whether the last row becomes a referral banner, and where a coupon tap goes. Taps on
 * banners and leaderboard images open detail screens from currentActivity and pass the row's data
 * under "TOURNYS_PLAN_DETAILS". Coupon taps first pass checkFraudStatus and then reach
 * onApplyClicked or onItemClicked. Expiry and freeze times compare end timestamps with device time
 * minus timeDiffWithServer.
 */
package com.quareren.rummy.ui.wallet.adapter

import android.annotation.SuppressLint
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.view.View
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import com.airbnb.lottie.LottieAnimationView
import com.quareren.rummy.R
import com.quareren.rummy.base.BaseActivity
import com.quareren.rummy.base.currentActivity
import com.quareren.rummy.databinding.OffersItemsBinding
import com.quareren.rummy.extensions.checkFraudStatus
import com.quareren.rummy.extensions.getDateTime
import com.quareren.rummy.extensions.getFormattedDate
import com.quareren.rummy.extensions.log
import com.quareren.rummy.extensions.onOneClick
import com.quareren.rummy.extensions.performClicked
import com.quareren.rummy.extensions.setCouponsTimer
import com.quareren.rummy.extensions.setSpecialTournamentsStartTimer
import com.quareren.rummy.extensions.showBannedStatesBottomSheet
import com.quareren.rummy.extensions.showToast
import com.quareren.rummy.extensions.timeDiffWithServer
import com.quareren.rummy.extensions.timeHMSAFormat
import com.quareren.rummy.extensions.toDecimalFormat
import com.quareren.rummy.extensions.retrieveBoolean
import com.quareren.rummy.extensions.retrievePermanentBoolean
import com.quareren.rummy.extensions.retrieveString
import com.quareren.rummy.extensions.widthHeightRaw
import com.quareren.rummy.extensions.marginBottom
import com.quareren.rummy.extensions.margins
import com.quareren.rummy.extensions.dpToPx
import com.quareren.rummy.ui.game.view.MultiTableGameActivity
import com.quareren.rummy.ui.offers.model.BonusCodes
import com.quareren.rummy.ui.refer_earn.view.ReferAndEarnActivityNew
import com.quareren.rummy.ui.special_leaderboard.view.SpecialLeaderboardDetailsActivity
import com.quareren.rummy.ui.tournys.view.MultiLevelTourneyDetailsActivity
import com.quareren.rummy.ui.tournys.view.TournysDetailsActivity
import com.quareren.rummy.utils.EasyBindingAdapter
import com.quareren.rummy.utils.loadImage
import com.quareren.rummy.utils.loadImageNoPlaceHolder
import java.io.Serializable
import java.util.Date
import java.util.concurrent.TimeUnit

/**
 * onApplyClicked receives the tapped coupon itself, while onItemClicked receives only its adapter
 * position and is used when fromBestOffersAct is true. isPromotion and isSpecialLeaderboard choose
 * a row's layout from which nullable field it carries.
 */
class CouponsAdapter(
    val context: Context,
    val makeFullWidth: Boolean = false,
    val isUsedInBestOffers: Boolean = false,
    val onApplyClicked: ((BonusCodes) -> Unit),
    val onItemClicked: ((Int) -> Unit),
    val fromBestOffersAct: Boolean = false,
    val showReferralBanner: Boolean = false
) : EasyBindingAdapter<BonusCodes, OffersItemsBinding>(
    R.layout.offers_items,
    promotionLayoutId = R.layout.freeroll_banner_layout,
    isPromotion = { it.freeRoll != null },
    specialLeaderboardLayoutId = R.layout.special_leaderboard_card_fixed_height,
    isSpecialLeaderboard = { it.splLBData != null },
) {
    // Converts the time left until bonus_end_date into one coarse unit, such as "3 hours", "2
    // days" or "45 minutes", with localized unit names. Each unit is truncated, so 50 hours gives
    // 2 days and 90 minutes gives 1 hour.
    private fun calculateBonusExpiryTime(data: BonusCodes): String {
        var expiryTime = ""

        // Uses the raw device clock with no timeDiffWithServer adjustment, unlike the coupon
        // binding below.
        val dateWithServerTime = System.currentTimeMillis()
        val endTime = getFormattedDate(data.bonus_end_date)
        var hours = 0

        // ms is negative once the end date has passed.
        var ms = endTime - dateWithServerTime

        hours = TimeUnit.MILLISECONDS.toHours(ms).toInt()

        val days = TimeUnit.MILLISECONDS.toDays(ms)
        val min = TimeUnit.MILLISECONDS.toMinutes(ms)

        // Example: 3.5 hours left gives hours = 3 and "3 hours". 30 hours left gives 1 day. 20
        // minutes left gives hours = 0, so the minutes branch shows "20 minutes". A past date
        // gives negative hours and also lands in the minutes branch, with a negative count.
        if (hours in 1..24) {

            expiryTime = "$hours ${context.getString(R.string.hours)}"

        } else if (hours > 24) {

            expiryTime = "$days ${context.getString(R.string.days)}"

        } else if (hours < 1) {

            expiryTime = "$min ${context.getString(R.string.minutes)}"

        } else {

            expiryTime = context.getString(R.string.expired)

        }
        return expiryTime
    }

    // Lays out a freeroll banner row and sets its start time, prize pool and tap handling.
    override fun onBindPromotionViewHolder(holder: PromotionHolder, position: Int) {
        super.onBindPromotionViewHolder(holder, position)
        // Full-width mode stretches the banner across the parent. Otherwise it only gets a bottom
        // gap of 16.
        if (makeFullWidth) {
            holder.itemView.widthHeightRaw(width = MATCH_PARENT)
        } else {
            holder.itemView.marginBottom(16)
        }

        // The !! depends on isPromotion having sent only rows with a non-null freeRoll to this
        // holder.
        val data = getItem(position).freeRoll!!
        val startTime = data.startTime
        // startTime is treated as epoch milliseconds and shown as a clock time after "@".
        val timeString = timeHMSAFormat.format(Date(startTime))
        holder.itemView.findViewById<TextView>(R.id.time).text = "@ $timeString"
        holder.itemView.findViewById<TextView>(R.id.winnings).text =
            "₹${data.planDetails.formattedPrizePool.toDecimalFormat()}"
        holder.itemView.onOneClick {
            // Staff accounts skip the banned-state gate below.
            val isStaff = currentActivity?.profileViewModel?.isStaff!!
            // A non-staff user is stopped with the banned-states sheet when the "isCash"
            // preference (default true) and the permanent "BANNED_STATE" flag (default false) are
            // both true. In that case no details screen opens.
            if (!isStaff && retrieveBoolean(
                    "isCash",
                    true
                ) && retrievePermanentBoolean(
                    "BANNED_STATE",
                    false
                )
            ) {
                showBannedStatesBottomSheet(context)
                return@onOneClick
            }
            // Grouped tournaments with more than one level open the multi-level details screen
            if (data.groupId?.isNotEmpty() == true && (data.levels ?: 1L) != 1L) {
                if (MultiLevelTourneyDetailsActivity::class.java.simpleName == "MultiTableGameActivity"
                    && currentActivity != null && currentActivity is MultiTableGameActivity
                ) {
                    return@onOneClick
                }
                // Nothing opens when currentActivity is null. A negative request code means no
                // result comes back to onActivityResult.
                currentActivity?.let { activity ->
                    log("$$$ launchActivity", MultiLevelTourneyDetailsActivity::class.simpleName)
                    val intent = Intent(activity, MultiLevelTourneyDetailsActivity::class.java)
                    intent.putExtra("TOURNYS_PLAN_DETAILS", data as Serializable)
                    activity.startActivityForResult(intent, -1, null)
                }
            } else {
                // Uses the same extra key and request code as the multi-level branch, so both
                // detail screens read the tournament from one place.
                currentActivity?.let { activity ->
                    if (TournysDetailsActivity::class.java.simpleName != "MultiTableGameActivity"
                        || currentActivity == null || currentActivity !is MultiTableGameActivity
                    ) {
                        log("$$$ launchActivity", TournysDetailsActivity::class.simpleName)
                        val intent = Intent(activity, TournysDetailsActivity::class.java)
                        intent.putExtra("TOURNYS_PLAN_DETAILS", data as Serializable)
                        activity.startActivityForResult(intent, -1, null)
                    }
                }
            }
        }
    }

    // Fills a special leaderboard card with banner, title, prize, description and joined count. It
    // also sets the start and freeze timers and the banner tap that opens the leaderboard details.
    override fun onBindSpecialLeaderboardViewHolder(
        holder: SpecialLeaderboardHolder,
        position: Int
    ) {
        val data = getItemAt(position).splLBData!!
        // In the best-offers screen the card has a fixed width of 160dp with a bottom gap.
        // Elsewhere it fills the width with thin side margins.
        if (fromBestOffersAct) {
            holder.itemView.widthHeightRaw(width = dpToPx(160))
            holder.itemView.margins(top = 0, bottom = 16)
        } else {
            holder.itemView.widthHeightRaw(width = MATCH_PARENT)
            holder.itemView.margins(2, 0, 2, 0)
        }
        log("spl_lb_data2", data)
        holder.itemView.apply {
            findViewById<ImageView>(R.id.special_lb_iv).apply {
                loadImageNoPlaceHolder(data.bannerUrl)
            }
            // A missing title shows as empty text instead of "null".
            findViewById<TextView>(R.id.leaderbardName).text = data.title ?: ""
            findViewById<TextView>(R.id.winnings_spl).text = data.prizePoolFormatted
            findViewById<TextView>(R.id.desc_tv).text = data.description
            // A missing joinedUsers count leaves the online count blank.
            findViewById<TextView>(R.id.onlineCountTv).text =
                (data.joinedUsers?.toDecimalFormat()) ?: ""
            val shareLottieAnim = findViewById<LottieAnimationView>(R.id.shareLottieAnim)
            // The share animation starts hidden, and the finish block hides it again even after
            // wiring its click.
            shareLottieAnim.isVisible = false
            val startTimeValue = findViewById<TextView>(R.id.startTimeValue)
            // The finishCallback block compares the server-adjusted current time with endTime. If
            // endTime has passed, it shows a completed message. Otherwise it shows the freeze
            // label and a second timer toward endTime. A null startTime or endTime is treated as
            // 0.
            startTimeValue.setSpecialTournamentsStartTimer(
                data.startTime ?: 0L, startTimeString = "@", finishCallback = {
                    if ((System.currentTimeMillis().minus(timeDiffWithServer)) >= (data.endTime ?: 0L)) {
                        // Shows only the freeze container and the completed text, and hides the
                        // "freeze" label line.
                        findViewById<ConstraintLayout>(R.id.lbFreezeCl).visibility = View.VISIBLE
                        findViewById<TextView>(R.id.lbFreezeTv).visibility = View.GONE
                        findViewById<TextView>(R.id.lbFreezeTimeTv).visibility = View.VISIBLE
                        findViewById<TextView>(R.id.lbFreezeTimeTv).text = "Leaderboard is Completed"
                    } else {
                        findViewById<ConstraintLayout>(R.id.lbFreezeCl).visibility = View.VISIBLE
                        findViewById<TextView>(R.id.lbFreezeTv).visibility = View.VISIBLE
                        findViewById<TextView>(R.id.lbFreezeTimeTv).visibility = View.VISIBLE
                        // Whole days left until endTime pick the label wording. Example: 30 hours
                        // left truncates to 1 day and gives "at", while 5 hours left gives 0 days
                        // and "in".
                        val lbFreezeIsAtDay = (TimeUnit.MILLISECONDS.toDays(
                            (data.endTime ?: 0L).minus(
                                (System.currentTimeMillis().minus(timeDiffWithServer))
                            )
                        )) > 0
                        val lbIsIn = if (lbFreezeIsAtDay) "at" else "in"
                        findViewById<TextView>(R.id.lbFreezeTv).text =
                            "${context.getString(R.string.leaderboard_freeze)} $lbIsIn"
                        // Counts toward the freeze at endTime. Its own finish block does nothing,
                        // so the card is not rebuilt when the freeze time is reached.
                        findViewById<TextView>(R.id.lbFreezeTimeTv).setSpecialTournamentsStartTimer(
                            data.endTime ?: 0L, startTimeString = "@", finishCallback = {})
                    }

                    shareLottieAnim.apply {
                        isVisible = false
                        onOneClick {
                            // Builds a plain-text share aimed only at the WhatsApp package, with
                            // the stored "REFERRAL_TEXT" or a default invite line.
                            val intent = Intent(Intent.ACTION_SEND)
                            intent.type = "text/plain"
                            intent.setPackage("com.whatsapp")
                            intent.putExtra(
                                Intent.EXTRA_TEXT,
                                retrieveString("REFERRAL_TEXT", "Default invite text")
                            )
                            // Restricting the package makes startActivity throw
                            // ActivityNotFoundException when WhatsApp is absent. That exception is
                            // caught and shown as a toast.
                            try {
                                holder.itemView.context.startActivity(intent)
                            } catch (ex: ActivityNotFoundException) {
                                holder.itemView.context.showToast("Whatsapp is not installed in your device.")
                            }
                        }
                    }
                    findViewById<LinearLayout>(R.id.startTimeLL).visibility = View.INVISIBLE
                    findViewById<LinearLayout>(R.id.endTimeLL).visibility = View.INVISIBLE
                    findViewById<TextView>(R.id.winnings_spl).visibility = View.VISIBLE
                })

            findViewById<TextView>(R.id.endTimeValue).apply {
                // Shows the leaderboard end as a formatted date after "@". A null endTime is
                // formatted as 0.
                text = getDateTime(data.endTime ?: 0L, "@")
            }
            findViewById<ImageView>(R.id.special_lb_iv).apply {
                // Opens the details screen with plain startActivity from the item's context. No
                // result is expected, unlike the tournament banners.
                onOneClick {
                    val context = holder.itemView.context
                    if (SpecialLeaderboardDetailsActivity::class.java.simpleName != "MultiTableGameActivity"
                        || currentActivity == null || currentActivity !is MultiTableGameActivity
                    ) {
                        log(
                            "$$$ launchActivity",
                            SpecialLeaderboardDetailsActivity::class.simpleName
                        )
                        val intent = Intent(
                            context, SpecialLeaderboardDetailsActivity::class.java
                        )
                        intent.putExtra("TOURNYS_PLAN_DETAILS", data as Serializable)
                        context.startActivity(intent, null)
                    }
                }
            }
        }
    }

    // Binds a coupon row, or the trailing referral banner, and sets its reward amount, usage count
    // and expiry display.
    @SuppressLint("SetTextI18n")
    override fun onBindViewHolder(holder: Holder<OffersItemsBinding>, position: Int) {
        if (makeFullWidth) {
            holder.binding.root.widthHeightRaw(width = MATCH_PARENT)
        } else {
            holder.binding.root.marginBottom(16)
        }

        // The referral tap listener is set on every bind, because the referral layout can appear
        // in any recycled holder.
        holder.binding.referBonusLl.onOneClick {
            if (ReferAndEarnActivityNew::class.java.simpleName != "MultiTableGameActivity"
                || currentActivity == null || currentActivity !is MultiTableGameActivity
            ) {
                log("$$$ launchActivity", ReferAndEarnActivityNew::class.simpleName)
                val intent = Intent(
                    context, ReferAndEarnActivityNew::class.java
                )
                context.startActivity(intent, null)
            }
        }

        // With showReferralBanner, the last position becomes a referral banner. Example: with 5
        // items, position 4 shows only the referral layout and returns before any coupon data is
        // bound.
        if (showReferralBanner && position == (currentList.size - 1)) {
            holder.binding.referBonusLl.visibility = View.VISIBLE
            holder.binding.mainBonusLl.visibility = View.GONE
            return
        } else {
            // Both visibilities are reset on each bind. Without this, a recycled holder that last
            // showed the referral banner would keep the coupon layout hidden.
            holder.binding.referBonusLl.visibility = View.GONE
            holder.binding.mainBonusLl.visibility = View.VISIBLE
        }

        val data = getItemAt(position)
        holder.binding.data = data
        // Purchasable coupons hide the "#code" label.
        holder.binding.tvCoupon.isVisible = !data.is_purchase
        holder.binding.tvCoupon.text = "#${data.bonus_code}"
        // Every coupon tap first runs the "APPLYING_BONUS" fraud check. The tap reaches a callback
        // only through that check's block.
        holder.binding.root.onOneClick {
            (currentActivity as BaseActivity).checkFraudStatus("APPLYING_BONUS") {
                if (fromBestOffersAct) {
                    // The position is read from the holder when the click happens.
                    val clickedPosition = holder.adapterPosition
                    // NO_POSITION means the holder is no longer tied to a list row, for example
                    // after a removal, so the tap is dropped.
                    if (clickedPosition != RecyclerView.NO_POSITION) {
                        onItemClicked(clickedPosition)
                    }
                } else {
                    // Passes the BonusCodes captured at bind time.
                    onApplyClicked(data)
                }

            }
        }
        // Ticket-only coupons hide both text layouts and show just the image banner. Tapping the
        // image replays the root click, so the fraud check and routing still apply.
        if (data.tickets_only) {
            holder.binding.referBonusLl.visibility = View.GONE
            holder.binding.mainBonusLl.visibility = View.GONE
            holder.binding.dropGoBanner.loadImage(data.img_source)
            holder.binding.dropGoBanner.onOneClick {
                holder.binding.root.performClicked()
            }
        } else {
            // Only the last entry of bonus_details drives the reward display. last() throws if
            // that list is empty.
            val bonusInfo = data.bonus_details.last()
            if (bonusInfo.tickets > 0) {
                holder.binding.plus.visibility = View.VISIBLE
                holder.binding.tvTickets.visibility = View.VISIBLE
                holder.binding.tvTickets.text = "${bonusInfo.tickets}"
            } else {
                holder.binding.plus.visibility = View.GONE
                holder.binding.tvTickets.visibility = View.GONE
            }
            // The amount is the sum of max_amount, max_issued_bonus and max_usable_bonus. Example:
            // 500 + 100 + 0 shows the currency symbol and 600.
            holder.binding.upto.visibility = View.VISIBLE
            holder.binding.tvAmountToGet.visibility = View.VISIBLE
            holder.binding.icon.setImageResource(R.drawable.offers_icon_money)
            holder.binding.tvAmountToGet.text =
                context.getString(R.string.ruppe) + (bonusInfo.max_amount + bonusInfo.max_issued_bonus + bonusInfo.max_usable_bonus).toDecimalFormat()
        }
        holder.binding.get.text = context.resources.getString(R.string.get)
        holder.binding.tvUsagesLeft.text =
            "${data.usagesLeft} ${context.resources.getString(R.string.left)}"
        // Stays 0 when the end date cannot be parsed, which then takes the "expires today" path
        // below.
        var leftTimeInMillisecond: Long = 0
        try {
            val endTime = getFormattedDate(data.bonus_end_date)
            // Device time minus timeDiffWithServer gives the server-aligned current time.
            val currentTime = System.currentTimeMillis().minus(timeDiffWithServer)
            leftTimeInMillisecond = endTime.minus(currentTime)

        } catch (e: Exception) {
            // An unparseable end date leaves no time left
        }

        // convert truncates toward zero. Example: 36 hours left gives 1, and 20 hours left gives
        // 0. A date expired by 20 hours also gives 0, while one expired by 30 hours gives -1.
        val days: Long = TimeUnit.DAYS.convert(leftTimeInMillisecond, TimeUnit.MILLISECONDS)
        // The day text is visible only when at least one full day remains. At 0 days the countdown
        // in tvExpireTime is shown instead.
        holder.binding.tvTimeLeft.isVisible = days > 0
        val totalDaysLeft = days.toInt()
        when {
            totalDaysLeft == 0 -> {
                holder.binding.tvTimeLeft.text = context.resources.getString(R.string.expires_today)
            }

            // Uses the singular unit for exactly one day and the plural otherwise.
            totalDaysLeft in 1..Integer.MAX_VALUE -> {
                holder.binding.tvTimeLeft.text =
                    context.resources.getString(R.string.expires_in) + ' ' + days.toString() + ' ' + if (totalDaysLeft == 1) context.resources.getString(R.string.day)
                    else context.resources.getString(R.string.days)
            }

            else -> {
                context.getString(R.string.expired)
            }
        }

        // With under a full day left, a live countdown to the end date replaces the day text. A
        // parse failure leaves the timer unset.
        if (totalDaysLeft == 0) {
            try {
                holder.binding.tvExpireTime.setCouponsTimer(
                    getFormattedDate(data.bonus_end_date)
                )
            } catch (e: Exception) {
            }
        }

        // The countdown is visible only at 0 days and only when an end date string exists. This
        // keeps the unparseable-date case, which also yields 0, from showing a timer.
        holder.binding.tvExpireTime.isVisible =
            totalDaysLeft == 0 && !data.bonus_end_date.isNullOrEmpty()

    }
}

/*
 * Binds tournament entries to rows of a list and picks each row's button label, colours, enabled
 * state and click action from the entry's status, registration window, joined flag and spots.
 * onBindViewHolder tints the stats area from the entry's colour and fills the prize and usage
 * counts. It then branches on jax_status: cancelled, completed and in-play rows hide the time
 * area, and every other status shows it through showTime. showTime picks a countdown, a "Today |
 * h:mm AM" clock or a full date from how far the start time is from now. Clicks and time events go
 * back to the caller through the constructor's lambdas.
 */
package com.quareren.rummy.ui.jacks_club.adapter

import androidx.core.text.HtmlCompat

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.graphics.Color
import android.text.SpannableString
import android.text.style.ImageSpan
import android.util.Log
import android.view.View
import androidx.core.content.res.ResourcesCompat
import colors.ContrastColors
import com.bumptech.glide.Glide
import com.quareren.rummy.R
import com.quareren.rummy.databinding.JaxClubItemviewRewampBinding
import com.quareren.rummy.extensions.formatTime
import com.quareren.rummy.extensions.getFormattedDate
import com.quareren.rummy.extensions.isTimePassed
import com.quareren.rummy.extensions.loadURL
import com.quareren.rummy.extensions.onOneClick
import com.quareren.rummy.extensions.setHrsCountDownTimer
import com.quareren.rummy.extensions.toDecimalFormat
import com.quareren.rummy.ui.jacks_club.model.JaxClubConfig
import com.quareren.rummy.ui.new_lobby.model.CashGamesPlans
import com.quareren.rummy.utils.EasyBindingAdapter
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

/**
 * In the shown code, onItemClick fires on a tap anywhere on a row, onJoinWithTokensCLicked fires
 * from the in-play Join button, unregisterCalled fires from the Unregister button, and
 * refreshLobby fires from showTime.
 */
class TourneysAdapter(
    val context: Activity,
    val category: String,
    val isJaxMember: Boolean,
    val background: Int = R.drawable.jax_itemview_focus_bg,
    val onItemClick: (JaxClubConfig.Info) -> Unit,
    val onJoinWithTokensCLicked: (jaxClub: JaxClubConfig.Info, cashGamesPlans: CashGamesPlans) -> Unit,
    val onStartTimeDone: (jaxClubConfig: JaxClubConfig.Info) -> Unit,
    val unregisterCalled: (jaxClubConfig: JaxClubConfig.Info) -> Unit = {},
    val refreshLobby: () -> Unit = {},
    val registerCalled: (jaxClubConfig: JaxClubConfig.Info) -> Unit = {}
) :
    EasyBindingAdapter<JaxClubConfig.Info, JaxClubItemviewRewampBinding>(R.layout.jax_club_itemview_rewamp) {

    // Returns 1 to 24 from the hour alone, so at 14:45 it gives 10; the caller takes off the
    // minutes and seconds already gone.
    private fun getHoursLeftInaday(): Int {
        val nowCalendar = Calendar.getInstance()
        val hour = nowCalendar[Calendar.HOUR_OF_DAY]
        val minute = nowCalendar[Calendar.MINUTE]
        val second = nowCalendar[Calendar.SECOND]
        // Midnight hour 0 gives 24 and the 23:00 hour gives 1, so the result is never 0.
        return 24 - hour
    }


    // Parses dateString with the caller's parser, returning "" if parse yields null, and renders
    // it as day with ordinal, short month, then 12-hour clock, e.g. day 22 at 21:05 becomes "22nd
    // <month> | 9:05 PM".
    private fun formatDateString(sdf:SimpleDateFormat,dateString: String): String {
        val inputFormat = sdf
        val date = inputFormat.parse(dateString) ?: return ""
        // Date.date is the day of the month (1 to 31) in the device's default time zone.
        val day = date.date
        // English ordinal suffix; 11th to 13th are irregular
        val daySuffix = when {
            day in 11..13 -> "th"
            day % 10 == 1 -> "st"
            day % 10 == 2 -> "nd"
            day % 10 == 3 -> "rd"
            else -> "th"
        }
        // The suffix sits inside quotes in the pattern, so SimpleDateFormat copies it literally;
        // Locale.US fixes the month names and the AM/PM text.
        val outputFormat = SimpleDateFormat("d'$daySuffix' MMM | h:mm a",Locale.US)
        return outputFormat.format(date).replace(" 0:"," 12:")
    }

    // Builds "before", three spaces, then "after", and places the image over the middle space
    // only: with before "Win" (length 3) the text is "Win   x" and the span covers index 4 to 5.
    fun putImageInBetweenString(
        context: Context,
        before: String = "",
        resId: Int,
        after: String = ""
    ): SpannableString {
        val img = ImageSpan(context, resId, ImageSpan.ALIGN_CENTER)
        val ss = SpannableString(before + "   " + after)
        ss.setSpan(img, before.length + 1, before.length + 2, 0)
        return ss
    }

    @SuppressLint("SetTextI18n")
    override fun onBindViewHolder(holder: EasyBindingAdapter.Holder<JaxClubItemviewRewampBinding>, position: Int) {
        val currentItem = getItemAt(position)
        // White is the fallback when jax_color is missing or malformed, since Color.parseColor
        // throws on strings it cannot read and the catch swallows that.
        var color = Color.WHITE
        try {
            color = Color.parseColor(currentItem.jax_color)
        }catch (e:Exception){}
        holder.binding.jaxStatsL.background.setTint(color)
        // The label background takes the text colour ContrastColors picks for the stats colour, so
        // the label stays readable on any tint.
        holder.binding.ivLabel.background.setTint(ContrastColors.textColorFor(color))
        with(holder.binding.ivJaxType){
            loadURL(currentItem.jax_type_img, R.drawable.jax_5)
        }
        with(holder.binding){
            tvEntryFee.text = currentItem.jax_tag
            Glide.with(context).load(R.drawable.jax_club_trophy).into(ivTrophy)
            prize.text = currentItem.prizepool.toDecimalFormat()
            // Shows used over available counts, e.g. usages 12 and available_codes 50 give "12/50
            // ".
            tvBuyInNumber.text = "${currentItem.usages.toDecimalFormat()}/${currentItem.available_codes.toDecimalFormat()} "
            // Default label for upcoming rows; showTime hides it in its clock and date cases.
            timeStatus.text = "Starts In "
            llTapToKnowMore.visibility = View.GONE
            // The row listener is set again on each bind, so a recycled row always reports its
            // current entry.
            root.onOneClick {
                onItemClick(currentItem)
            }
        }
        when {
            // Statuses are compared in upper case, so "cancelled" also matches; any status other
            // than the three named ones is handled as upcoming by the else branch.
            currentItem.jax_status.uppercase() == "CANCELLED" -> {
                holder.binding.playNow.textSize = 12F
                holder.binding.playNow.typeface =
                    ResourcesCompat.getFont(context, R.font.proxima_nova_semibold)
                holder.binding.playNow.text = "Cancelled"
                holder.binding.playNow.isEnabled = false
                holder.binding.playNow.isClickable = false
                holder.binding.llTime.visibility = View.GONE
                holder.binding.flPlayNowBtn.setBackgroundResource(R.drawable.blue_border_button)
                holder.binding.playNow.setTextColor(Color.parseColor("#DB0000"))
            }

            currentItem.jax_status.uppercase() == "COMPLETED" -> {
                holder.binding.playNow.textSize = 12F
                holder.binding.playNow.typeface =
                    ResourcesCompat.getFont(context, R.font.proxima_nova_semibold)
                holder.binding.llTime.visibility = View.GONE
                holder.binding.playNow.text = "Completed"
                holder.binding.playNow.isEnabled = false
                holder.binding.playNow.isClickable = false
                holder.binding.flPlayNowBtn.setBackgroundResource(R.drawable.yellow_border_button)
                holder.binding.playNow.setTextColor(Color.BLACK)
            }

            // Joined in-play entries get an active Join only when isJax is set and the last data
            // entry's tokens equal the entry's tokens; all other joined in-play entries show
            // Running.
            currentItem.jax_status.uppercase() == "INPLAY" -> {
                holder.binding.playNow.textSize = 12F
                holder.binding.playNow.typeface =
                    ResourcesCompat.getFont(context, R.font.proxima_nova_semibold)
                holder.binding.llTime.visibility = View.GONE
                if (currentItem.isJoined) {
                    if(currentItem.isJax){
                        // The null/empty check must come first because last() throws on an empty
                        // list.
                        if(!currentItem.data.isNullOrEmpty() && currentItem.data.last().tokens == currentItem.tokens){
                            holder.binding.playNow.text = "Join"
                            holder.binding.playNow.isEnabled = true
                            holder.binding.flPlayNowBtn.setBackgroundResource(R.drawable.button_background)
                            holder.binding.playNow.setTextColor(Color.WHITE)
                            // Clears any listener left from an earlier binding of this recycled
                            // button before a new one may be attached.
                            holder.binding.playNow.setOnClickListener(null)
                            if(currentItem.cashGamesPlans != null) {
                                // Copying into a local lets the compiler treat the value as
                                // non-null inside the click lambda; when cashGamesPlans is null
                                // the button shows Join but no handler is attached.
                                val data = currentItem.cashGamesPlans
                                if (data != null) {
                                    holder.binding.playNow.onOneClick(3000) {
                                        onJoinWithTokensCLicked.invoke(
                                            currentItem, data
                                        )
                                    }
                                }
                            }
                        }else {
                            holder.binding.playNow.text = "Running"
                            holder.binding.playNow.isEnabled = false
                            holder.binding.flPlayNowBtn.setBackgroundResource(R.drawable.green_completed_border_button)
                            holder.binding.playNow.setTextColor(Color.parseColor("#0DA000"))
                        }
                    }else {
                        holder.binding.playNow.text = "Running"
                        holder.binding.playNow.isEnabled = false
                        holder.binding.flPlayNowBtn.setBackgroundResource(R.drawable.green_completed_border_button)
                        holder.binding.playNow.setTextColor(Color.parseColor("#0DA000"))
                    }
                }else{
                    // Not joined while in play: the Register label shows only while
                    // purchase_end_time is ahead and spots remain, otherwise In Progress.
                    if(!currentItem.purchase_end_time.isTimePassed() && !currentItem.isSpotsFilled()){
                        holder.binding.playNow.text = "Register"
                        holder.binding.playNow.isEnabled = false
                        holder.binding.playNow.isClickable = false
                        holder.binding.playNow.setTextColor(Color.WHITE)
                        holder.binding.flPlayNowBtn.setBackgroundResource(R.drawable.jax_status_register_till_end_time_button)
                    }else{
                        holder.binding.playNow.text = "In Progress"
                        holder.binding.playNow.isEnabled = false
                        holder.binding.flPlayNowBtn.setBackgroundResource(R.drawable.green_completed_border_button)
                        holder.binding.playNow.setTextColor(Color.parseColor("#0DA000"))
                    }
                }
            }

            else -> {
                // Upcoming entries: the time area is shown and showTime is called with timeout
                // false, so it never takes the "Ends In" countdown path.
                holder.binding.llTime.visibility = View.VISIBLE
                holder.binding.playNow.textSize = 12F
                holder.binding.playNow.isClickable = false
                holder.binding.playNow.typeface =
                    ResourcesCompat.getFont(context, R.font.proxima_nova_semibold)
                showTime(currentItem.game_start_time, holder.binding, currentItem, false)
                // The checks run in this order: registration closed shows Closed, registration not
                // yet open shows the start time, and only between the two do join state and spots
                // matter.
                if (!currentItem.purchase_end_time.isTimePassed()) {
                    if (!currentItem.purchase_start_time.isTimePassed()) {
                        holder.binding.playNow.setTextColor(Color.BLACK)
                        // Smaller regular-weight text for the two-line message built with <br>
                        // below.
                        holder.binding.playNow.textSize = 8F
                        holder.binding.playNow.typeface =
                            ResourcesCompat.getFont(context, R.font.proximanova_regular)
                        // FROM_HTML_MODE_LEGACY turns the <br> into a line break inside the button
                        // text.
                        holder.binding.playNow.text = HtmlCompat.fromHtml("Registration Starts<br>at ${currentItem.purchase_start_time.formatTime()}", HtmlCompat.FROM_HTML_MODE_LEGACY)
                        holder.binding.flPlayNowBtn.setBackgroundResource(R.drawable.black_border_button)
                    } else {
                        holder.binding.playNow.textSize = 12F
                        // A joined user sees Unregister even when the entry is also full, because
                        // isJoined is tested before isSpotsFilled.
                        if (currentItem.isJoined || currentItem.isSpotsFilled()) {
                            if(currentItem.isJoined){
                                holder.binding.playNow.text = "Unregister"
                                holder.binding.playNow.isEnabled = true
                                holder.binding.flPlayNowBtn.setBackgroundResource(R.drawable.black_border_button)
                                holder.binding.playNow.setTextColor(Color.BLACK)
                                holder.binding.playNow.onOneClick { unregisterCalled(currentItem) }
                            }else if(currentItem.isSpotsFilled()) {
                                holder.binding.playNow.text = "Sold Out"
                                holder.binding.flPlayNowBtn.setBackgroundResource(R.drawable.blue_border_button)
                                holder.binding.playNow.setTextColor(Color.parseColor("#DB0000"))
                            }
                        } else {
                            // Reached only when the user has not joined and spots remain.
                            holder.binding.playNow.text = "Register"
                            holder.binding.playNow.isEnabled = true
                            holder.binding.flPlayNowBtn.setBackgroundResource(R.drawable.button_background)
                            holder.binding.playNow.setTextColor(Color.WHITE)
                        }
                    }
                } else {
                    // Once purchase_end_time has passed, the row shows Closed whether or not the
                    // user joined.
                    holder.binding.playNow.text = "Closed"
                    holder.binding.flPlayNowBtn.setBackgroundResource(R.drawable.yellow_border_button)
                    holder.binding.playNow.setTextColor(Color.BLACK)
                }
            }
        }
    }

    // With timeout true, shows an "Ends In : " countdown to time. Otherwise it parses time and
    // compares it with now: within an hour either way gives a countdown or today's clock plus a
    // lobby refresh, within the time left until midnight gives today's clock, and anything further
    // gives the full date.
    fun showTime(
        time: String,
        binding: JaxClubItemviewRewampBinding,
        jaxClub: JaxClubConfig.Info,
        timeout: Boolean = false
    ) {
        if (timeout) {
            binding.timeStatus.text = "Ends In : "
            binding.timeStatus.visibility = View.VISIBLE
            binding.timeTv.setHrsCountDownTimer(time.getFormattedDate()) {
            }
        } else {
            try {
                // The pattern has no zone, so the string is read as local time in the device's
                // default zone.
                val sgf = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.US)
                // An unparseable string makes parse throw, which the catch at the end logs,
                // leaving the row with the values set during binding.
                val t = (sgf.parse(time)?.time ?: 0)
                val diff =
                    t - System.currentTimeMillis()
                val now = Calendar.getInstance()
                // Milliseconds left until midnight: at 14:45:30 the helper gives 10, so 36,000,000
                // minus (45×60+30)×1000 = 2,730,000 leaves 33,270,000 ms, about 9 h 14 m 30 s.
                val hoursDiff =getHoursLeftInaday() * 3600 * 1000 - (now[Calendar.MINUTE] * 60 + now[Calendar.SECOND]) * 1000

                // 3,600,000 ms is one hour, and abs makes the window cover an hour before and an
                // hour after the start.
                if (kotlin.math.abs(diff) < 3600000) {
                    // When the start time from getFormattedDate is at or before the device clock
                    // corrected by timeDiffWithServer, the countdown timer is used; otherwise the
                    // plain start time is shown.
                    if (jaxClub.game_start_time.getFormattedDate() <= System.currentTimeMillis() - com.quareren.rummy.extensions.timeDiffWithServer) {
                        binding.timeStatus.visibility = View.VISIBLE
                        binding.timeTv.setHrsCountDownTimer(
                            time.getFormattedDate()
                        ) {
                        }
                    } else {
                        val calendar = Calendar.getInstance().apply {
                            timeInMillis = t
                        }
                        val amPmLabel = if (calendar.get(Calendar.AM_PM) == Calendar.AM) "AM" else "PM"
                        // Calendar.HOUR runs 0 to 11, so 12:05 gives 0 and the text "Today | 0:05
                        // PM" is turned into "Today | 12:05 PM" by the replace below.
                        val hours = calendar.get(Calendar.HOUR)
                        val minutes = calendar.get(Calendar.MINUTE)
                        val timeFormat = String.format("%d:%02d %s", hours, minutes, amPmLabel)

                        binding.timeStatus.visibility = View.GONE
                        binding.timeTv.text = "Today | $timeFormat".replace(" 0:"," 12:")
                    }
                    // Runs on every bind where the start lies within the hour window, in either
                    // sub-branch, so each rebind of such a row asks the caller to refresh.
                    refreshLobby.invoke()
                }else if(kotlin.math.abs(diff) < hoursDiff){
                    val calendar = Calendar.getInstance().apply {
                        timeInMillis = t
                    }
                    val amPmLabel = if (calendar.get(Calendar.AM_PM) == Calendar.AM) "AM" else "PM"
                    val hours = calendar.get(Calendar.HOUR)
                    val minutes = calendar.get(Calendar.MINUTE)
                    val timeFormat = String.format("%d:%02d %s", hours, minutes, amPmLabel)
                    binding.timeStatus.visibility = View.GONE
                    binding.timeTv.text = "Today | $timeFormat".replace(" 0:"," 12:")
                }else {
                    binding.timeStatus.visibility = View.GONE
                    // Beyond today's remaining hours, the full ordinal date and time is shown,
                    // parsed with the same pattern.
                    binding.timeTv.text = formatDateString(sgf,time)
                }
            } catch (e: Exception) {
                // Any failure in this branch is only logged; the text and visibility set during
                // binding stay as they were.
                Log.e("time function Exception", e.toString())
            }
        }
    }
}

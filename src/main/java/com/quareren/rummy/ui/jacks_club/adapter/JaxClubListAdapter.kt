/*
 * Binds each club tournament entry to a list row: prize, seat usage, entry fee, a start or end
 * time, and one action button whose label, colour and click target depend on the item's status,
 * join state, remaining tokens and purchase window. onBindViewHolder drives everything: it calls
 * showTime for the clock text and uses isTimePassed plus server-adjusted time checks to pick the
 * button state. User actions go back to the caller through the constructor callbacks rather than
 * being handled here. showTime may call itself to switch from a start-time display to a live "Ends
 * In" countdown.
 */
package com.quareren.rummy.ui.jacks_club.adapter

import android.app.Activity
import android.app.AlertDialog
import android.content.Context
import android.graphics.Color
import android.text.SpannableString
import android.text.format.DateUtils
import android.text.style.ImageSpan
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.core.content.res.ResourcesCompat
import androidx.core.text.HtmlCompat
import com.bumptech.glide.Glide
import com.github.salomonbrys.kotson.get
import com.github.salomonbrys.kotson.keys
import com.quareren.rummy.R
import com.quareren.rummy.databinding.JaxClubItemviewRewampBinding
import com.quareren.rummy.extensions.diffChecker
import com.quareren.rummy.extensions.formatTime
import com.quareren.rummy.extensions.getFormattedDate
import com.quareren.rummy.extensions.loadURL
import com.quareren.rummy.extensions.margins
import com.quareren.rummy.extensions.onOneClick
import com.quareren.rummy.extensions.setHrsCountDownTimer
import com.quareren.rummy.extensions.timeDiffWithServer
import com.quareren.rummy.extensions.toDecimalFormat
import com.quareren.rummy.ui.jacks_club.model.JaxClubConfig
import com.quareren.rummy.ui.new_lobby.model.CashGamesPlans
import com.quareren.rummy.utils.EasyBindingAdapter
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

/**
 * Rows are matched by id through the diffChecker passed to the base adapter. category selects the
 * pricing path, with "C1" using the new-user price. fromUpcoming decides whether onStartTimeDone
 * fires when a start countdown ends. The callbacks with empty defaults can be left out by screens
 * that never register, unregister or refresh.
 */
class JaxClubListAdapter(
    val context: Activity, val category: String,
    val fromUpcomingOngoing: Boolean = false, val fromUpcoming: Boolean = false,
    val onItemClick: (JaxClubConfig.Info) -> Unit,
    val onJoinWithTokensCLicked: (JaxClubConfig.Info, cashGamesPlans : CashGamesPlans) -> Unit,
    val onStartTimeDone: (JaxClubConfig.Info) -> Unit,
    val callLeaderboard: (JaxClubConfig.Info) -> Unit = {},
    val unregisterCalled: (JaxClubConfig.Info) -> Unit = {},
    val refreshLobby: () -> Unit  = {},
    val registerCalled: (JaxClubConfig.Info) -> Unit = {}

) :
    EasyBindingAdapter<JaxClubConfig.Info, JaxClubItemviewRewampBinding>(
        R.layout.jax_club_itemview_rewamp,
        diffChecker { old, new -> old.id == new.id }
    ) {

    // Formats the device clock with the default locale and no zone, so isTimePassed compares in
    // device local time and ignores any server offset.
    val currentTime: String
        get() {
            val date = Date()
            val dateFormat = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss")
            return dateFormat.format(date)
        }



    // Counts whole hours left today from the current hour alone. At 15:40 this gives 24 - 15 = 9.
    // showTime uses it as the upper bound for its "Today" label.
    val hoursLeftInaday get() = run {
        val now: Calendar = Calendar.getInstance()

        val hour: Int = now.get(Calendar.HOUR_OF_DAY)  // Hour of the day (e.g. 3pm = 15) in 24-hour time
        val minute: Int = now.get(Calendar.MINUTE)
        val second: Int = now.get(Calendar.SECOND)
        24 - hour
    }

    // Builds a label such as "22nd Mar | 3:05 PM" from a parsed date. A null parse result gives an
    // empty string, while a parse failure throws to the caller; showTime catches it.
    private fun formatDateString(inputFormat: SimpleDateFormat, inputDateString: String): String {
        val date = inputFormat.parse(inputDateString) ?: return ""
        val day = date.date
        val daySuffix = when {
            // The teens take "th" even though they end in 1, 2 or 3. For example, 12 gives "12th"
            // but 22 gives "22nd".
            day in 11..13 -> "th" // Special case for 11, 12, 13
            day % 10 == 1 -> "st"
            day % 10 == 2 -> "nd"
            day % 10 == 3 -> "rd"
            else -> "th"
        }
        // The suffix is quoted as literal text inside the pattern, so SimpleDateFormat prints it
        // rather than reading it as format letters.
        val outputFormat = SimpleDateFormat("d'$daySuffix' MMM | h:mm a", Locale.US)
        val incTime = outputFormat.format(date)
       return incTime.replace(" 0:", " 12:")
    }

    // Returns true only when the device's current time is strictly after givenTime. If givenTime
    // cannot be parsed, the exception is printed and false is returned, so a bad string counts as
    // "not yet passed".
    fun isTimePassed(givenTime: String): Boolean {
        val currentTime = this.currentTime
        val format = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss")
        try {
            val givenT = format.parse(givenTime)
            val currentT = format.parse(currentTime)
            if (currentT.after(givenT)) {
                return true
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return false
    }
    // Same check as isTimePassed but with a fixed US locale. It returns false on a ParseException.
    fun isTimePast(dateString: String): Boolean {
        val dateFormat = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.US)

        return try {
            val date = dateFormat.parse(dateString)
            val currentMillis = Calendar.getInstance().time

            date.before(currentMillis)

        } catch (e: ParseException) {
            e.printStackTrace()
            false
        }
    }

    override fun onBindViewHolder(holder: Holder<JaxClubItemviewRewampBinding>, position: Int) {
        // Keeps this holder out of recycling, so the countdowns and click listeners bound here are
        // not carried over onto another item's row.
        holder.setIsRecyclable(false)
        val item = getItemAt(position)

        // For PLAY games the button starts as "Register". For freerolls it is replaced by a ticket
        // icon followed by the ticket count. Later branches may overwrite this label.
        if (item.jaxGamesType == "PLAY") {
            holder.binding.playNow.text = "Register"
            if (item.freeroll_category != "NOT_FREEROLL") {
                holder.binding.playNow.text = (putImageInBetweenString(
                    context,
                    "",
                    R.drawable.free_rolls_ticktes,
                    "${item.tickets}"
                ))
            }
        }
        holder.binding.root.onOneClick {
             onItemClick(item)
        }

            holder.binding.background.setBackgroundResource(R.drawable.jax_itemview_focus_bg)
        item.jax_type_img.let { holder.binding.ivJaxType.loadURL(it, R.drawable.jax_20) }

        Glide.with(context)
            .load(R.drawable.jax_club_trophy)
            .into(holder.binding.ivTrophy)


        Glide.with(context)
            .load(R.drawable.thunder)
            .into(holder.binding.ivTag)

        // The whole stats block is hidden once display_end_time is earlier than device time
        // shifted by timeDiffWithServer. In that case prize, seats and entry fee are not refreshed
        // for this row.
        if (item.display_end_time.getFormattedDate() < (System.currentTimeMillis() - timeDiffWithServer)){
            holder.binding.jaxStatsL.visibility = View.GONE
        }
        else {
            holder.binding.jaxStatsL.visibility = View.VISIBLE

            holder.binding.prize.text = item.prizepool.toDecimalFormat()

            // Shows used slots over available slots, for example "12/50 ", with a trailing space.
            holder.binding.tvBuyInNumber.text =
                item.usages.toDecimalFormat() + "/" + item.available_codes.toDecimalFormat() + " "

            if (item.jaxGamesType == "REAL"){
                // Discount configured for this category, if any
                val discount  = if (category == "C1") {
                    // Picks the discount_price entry whose key equals category and parses its JSON
                    // text as an Int. A missing object, a missing key or non-integer text all give
                    // a discount of 0.
                    item.discount_price?.asJsonObject?.keys()?.firstOrNull { category == it }?.run {
                        item.discount_price?.get(this).toString().toIntOrNull()
                    } ?: 0
                }
                else {
                    item.discount_price?.asJsonObject?.keys()?.firstOrNull { category == it }?.run {
                        item.discount_price?.get(this).toString().toIntOrNull()
                    } ?: 0
                }


                // C1 rows price from new_user_price1 and all other categories from
                // old_user_price1. For example, a price of 100 with a discount of 30 shows the
                // formatted 70 after "ENTRY ₹".
                val thirtyPercentDiscount = if (category == "C1"){
                    item.new_user_price1.minus(discount).toDecimalFormat().run { "ENTRY ₹$this" }
                }
                else {
                    item.old_user_price1.minus(discount).toDecimalFormat().run { "ENTRY ₹$this" }
                }
                holder.binding.tvEntryFee.text = thirtyPercentDiscount;


            }

            // Joined items show the leaderboard label. A round adapter is built from the item's
            // rounds, per-user count and token fields, and tapping a round goes to onItemClick.
            if (item.isJoined) {
               holder.binding.jaxStatusLabel.text = "LEADERBOARD"
                try {
                    val tokens = item.data.first().tokens
                } catch (e: Exception) {
                }
                val roundAdapter = JaxRoundAdapter {
                    try {
                        onItemClick(item)
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
                roundAdapter.submitList(
                    item.data.toMutableList(),item.per_user_count,item.tokens,item.gameTokens
                )
            }

            holder.binding.llTapToKnowMore.visibility = View.GONE

             holder.binding.jaxStatsL.onOneClick {

                onItemClick(
                    item
                     )
                    }
            // The seat-fill hint text is prepared but hidden in both branches. Only the
            // tap-to-know-more margins differ: 9,0,9,0 for paid games and 9,12,9,5 for freerolls.
            if (item.freeroll_category == "NOT_FREEROLL") {
                holder.binding.tvHalfSeatsFilled.text =
                    " Game Starts only When ${item.min_user_percnt}% Seats are filled"
                holder.binding.tvHalfSeatsFilled.visibility = View.GONE
                holder.binding.llTapToKnowMore.margins(left = 9, top = 0, right = 9, bottom = 0)
            } else {
                holder.binding.llTapToKnowMore.margins(left = 9, right = 9, top = 12, bottom = 5)
                holder.binding.tvHalfSeatsFilled.visibility = View.GONE
            }

            holder.binding.llTapToKnowMore.onOneClick {
                onItemClick(
                    item
                )
            }

            holder.binding.timeStatus.setText(R.string.starts_in)
            holder.binding.timeTv.visibility = View.VISIBLE
            holder.binding.jaxStatsL.visibility = View.VISIBLE

        }

        // The time display and the whole button state machine run only when the item has
        // cashGamesPlans, since the Join path must pass that plan to onJoinWithTokensCLicked.
        if(item.cashGamesPlans != null){
            item.cashGamesPlans?.let { cashGamesPlans ->
            
            if (item.jax_status != "INPLAY") {
                if(!isTimePassed(item.game_start_time.trim())) {
                    showTime(item.game_start_time.trim(), holder.binding ,item)
                }
                else{
                    showTime(item.display_end_time.trim(), holder.binding ,item,true)
                }
            } else {
                showTime(item.display_end_time.trim(), holder.binding ,item,true)
            }

            // Registration-dependent labels apply only after purchase_start_time has passed.
            // Before that, the button shows when registration opens.
            if (isTimePassed(item.purchase_start_time)) {
                if (item.isJoined && item.jax_status == "INPLAY") {
                    // These tokens checks use `!!`, so a non-empty data list whose first entry has
                    // null tokens throws here. With an empty list, no branch matches and the
                    // earlier label stays.
                    if(!item.data.isNullOrEmpty() && item.data?.first()?.tokens!! > 0){

                        // A joined player with tokens left can join straight away; the click
                        // passes both the item and its plan.
                        holder.binding.playNow.text = "Join"
                        holder.binding.flPlayNowBtn.setBackgroundResource(R.drawable.button_background)
                        holder.binding.playNow.setTextColor(Color.WHITE)
                        holder.binding.playNow.onOneClick(3000L) {
                            onJoinWithTokensCLicked.invoke(item, cashGamesPlans)
                        }
                    }
                    else if(!item.data.isNullOrEmpty() && item.data?.first()?.tokens!! == 0 && item.canBuyAgain) {
                        holder.binding.playNow.text = "Rejoin"
                        holder.binding.flPlayNowBtn.setBackgroundResource(R.drawable.button_background)
                        holder.binding.playNow.setTextColor(Color.WHITE)
                        holder.binding.playNow.onOneClick(3000L) {
                            onItemClick.invoke(item)
                        }
                    }
                    else if(!item.data.isNullOrEmpty() && item.data?.first()?.tokens!! == 0 && item.purchase_end_time.getFormattedDate() < (System.currentTimeMillis() - timeDiffWithServer)) {
                            holder.binding.playNow.text = "Closed"
                            holder.binding.playNow.isEnabled = false
                            holder.binding.flPlayNowBtn.setBackgroundResource(R.drawable.yellow_border_button)
                            holder.binding.playNow.setTextColor(Color.BLACK)
                            holder.binding.flPlayNowBtn.isEnabled = false
                        
                    }
                    else if(!item.data.isNullOrEmpty() && item.data?.first()?.tokens!! == 0 && !item.canBuyAgain ) {
                        holder.binding.playNow.text = "Closed"
                        holder.binding.playNow.isEnabled = false
                        holder.binding.flPlayNowBtn.setBackgroundResource(R.drawable.yellow_border_button)
                        holder.binding.playNow.setTextColor(Color.BLACK)
                        holder.binding.flPlayNowBtn.isEnabled = false
                    }
                }
                else if (item.jax_status == "INPLAY" && !item.isJoined){
                    // Registration stays open during play only if the user has no usages yet,
                    // purchase_end_time is still ahead of server-adjusted now, and canBuyAgain is
                    // true.
                    if (item.userUsages == 0 && item.purchase_end_time.getFormattedDate() > (System.currentTimeMillis() - timeDiffWithServer) && item.canBuyAgain){
                        holder.binding.playNow.text = "Register"
                        holder.binding.playNow.isEnabled = true
                        holder.binding.playNow.setTextColor(Color.WHITE)
                        holder.binding.flPlayNowBtn.setBackgroundResource(R.drawable.jax_status_register_till_end_time_button)

                        holder.binding.playNow.onOneClick(3000L) {
                            registerCalled.invoke(item)
                        }
                        if (item.freeroll_category != "NOT_FREEROLL") {
                            holder.binding.playNow.text = (putImageInBetweenString(
                                context,
                                "",
                                R.drawable.free_rolls_ticktes,
                                "${item.tickets}"
                            ))
                        }
                    }
                    else if(item.purchase_end_time.getFormattedDate() <  (System.currentTimeMillis() - timeDiffWithServer) || !item.canBuyAgain){
                        holder.binding.playNow.text = "Closed"
                        holder.binding.playNow.isEnabled = false
                        holder.binding.playNow.setTextColor(Color.BLACK)
                        holder.binding.flPlayNowBtn.setBackgroundResource(R.drawable.yellow_border_button)
                        holder.binding.flPlayNowBtn.isEnabled = false
                    }

                }

                else if(item.jax_status != "INPLAY" && item.isJoined){
                    holder.binding.playNow.text = "Unregister"
                    holder.binding.playNow.setTextColor(Color.BLACK)
                    holder.binding.flPlayNowBtn.setBackgroundResource(R.drawable.orange_border_button)
                    holder.binding.playNow.onOneClick(3000L) {

                        val builder = AlertDialog.Builder(context)
                        val dialogLayout =
                            LayoutInflater.from(context).inflate(R.layout.game_popup, null, false)

                        builder.setView(dialogLayout)
                        val yesButton = dialogLayout.findViewById<TextView>(R.id.positive_button)
                        val noButton = dialogLayout.findViewById<TextView>(R.id.nagitive_button)
                        val title = dialogLayout.findViewById<TextView>(R.id.title)
                        val message = dialogLayout.findViewById<TextView>(R.id.message)
                        val parentLayout = dialogLayout.findViewById<RelativeLayout>(R.id.rl_parentPopup)

                        // The dialog is created from the builder after the custom layout is set,
                        // and is shown before the button listeners are attached.
                        val dialog = builder.create()
                        title.text = "Unregister "
                        message.text = "Are you sure do you want to Unregister ?"


                        dialog.show()
                        yesButton.setOnClickListener {
                            unregisterCalled.invoke(item)
                            dialog.dismiss()
                        }
                        noButton.setOnClickListener {
                            dialog.dismiss()
                        }

                    }
                }
                else if(item.jax_status != "INPLAY" && !item.isJoined){
                    // For a game not yet in play, the user can register only with zero usages and
                    // canBuyAgain. With usages above 0 but canBuyAgain still true, the label is
                    // left unchanged.
                    if (item.userUsages == 0 && item.canBuyAgain){
                        holder.binding.playNow.text = "Register"
                        holder.binding.flPlayNowBtn.setBackgroundResource(R.drawable.button_background)
                        holder.binding.playNow.setTextColor(Color.WHITE)
                        holder.binding.playNow.onOneClick(3000L) {
                            registerCalled.invoke(item)
                        }
                        if (item.freeroll_category != "NOT_FREEROLL") {
                            holder.binding.playNow.text = (putImageInBetweenString(
                                context,
                                "",
                                R.drawable.free_rolls_ticktes,
                                "${item.tickets}"
                            ))
                        }
                    }
                    else if(!item.canBuyAgain){
                        holder.binding.playNow.text = "Closed"
                        holder.binding.playNow.isEnabled = false
                        holder.binding.flPlayNowBtn.setBackgroundResource(R.drawable.yellow_border_button)
                        holder.binding.playNow.setTextColor(Color.BLACK)
                        holder.binding.flPlayNowBtn.isEnabled = false
                    }
                }
                else {
                    // Fallback that locks the button as "Closed" and disables both the text and
                    // its frame.
                    holder.binding.playNow.text = "Closed"
                    holder.binding.playNow.isEnabled = false
                    holder.binding.flPlayNowBtn.setBackgroundResource(R.drawable.yellow_border_button)
                    holder.binding.playNow.setTextColor(Color.BLACK)
                    holder.binding.flPlayNowBtn.isEnabled = false
                }

            } else {
                // Shows the opening time in small regular type across two lines. The click handler
                // is empty, so taps do nothing until the purchase window opens.
                holder.binding.playNow.setTextColor(Color.BLACK)
                holder.binding.playNow.textSize = 8f
                holder.binding.playNow.typeface =
                    ResourcesCompat.getFont(context, R.font.proximanova_regular)
                holder.binding.playNow.text =    HtmlCompat.fromHtml("Registration Starts<br>at " + item.purchase_start_time.formatTime(), HtmlCompat.FROM_HTML_MODE_LEGACY)

                holder.binding.flPlayNowBtn.setBackgroundResource(R.drawable.black_border_button)
                holder.binding.playNow.onOneClick(3000L) {

                }

            }

            }
        }  

        // Runs after the REAL pricing step, so freerolls always show jax_tag in the entry-fee
        // slot, in black on the golden header.
        if (item.freeroll_category != "NOT_FREEROLL") {
            holder.binding.tvEntryFee.text = item.jax_tag
            holder.binding.tvEntryFee.setTextColor(Color.BLACK)
            holder.binding.ivLabel.setBackgroundResource(R.drawable.jax_club_header_golden_shade_bg)
        }

    }

    // Builds the text as before + three spaces + after, then replaces the middle space with the
    // drawable. With before = "" and after = "5", the text is "   5" and the image covers index 1,
    // sitting centred before the ticket count.
    fun putImageInBetweenString(
        context: Context,
        before: String = "",
        drawableId1: Int,
        after: String = ""
    ): SpannableString {
        val imageSpan = ImageSpan(context, drawableId1, ImageSpan.ALIGN_CENTER)
        val ss = SpannableString("$before   $after")
        // The span covers exactly one character, from before.length + 1 to before.length + 2. This
        // leaves one plain space on each side of the image.
        ss.setSpan(imageSpan, before.length + 1, before.length + 2, 0)
        return ss
    }

    fun showTime(
        time: String,
        binding: JaxClubItemviewRewampBinding,
        jaxClub: JaxClubConfig.Info,
        isLive: Boolean = false

    ) {
        // Live mode labels the row "Ends In " and counts down to time; the callback passed to the
        // timer asks the lobby to refresh.
        if (isLive) {
            binding.timeStatus.text = "Ends In "
            binding.timeTv.setHrsCountDownTimer(
                time.getFormattedDate()

            ) {
                refreshLobby()


            }
        } else {
            binding.timeStatus.text = ""
            var set = true
            try {
                val dateFormat = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.US)
                val date = dateFormat.parse(time)
                val timeInMillis = date?.time ?: 0L

                // Absolute distance in milliseconds between the target and the device clock,
                // without the server offset. The one-hour test below therefore treats times up to
                // an hour in the past the same as times up to an hour ahead.
                val hoursDiff =
                    (Math.abs(timeInMillis - System.currentTimeMillis()))
                if (hoursDiff < 60 * 60 * 1000) {
                    // While the start is still ahead of server-adjusted now, the clock time is
                    // shown. Otherwise a countdown is started whose callback may report
                    // onStartTimeDone, then switches the row to the live end-time countdown.
                    if(jaxClub.game_start_time.getFormattedDate() > (System.currentTimeMillis() - timeDiffWithServer)){
                        val c: Calendar = Calendar.getInstance().apply {
                            this.timeInMillis = timeInMillis
                        }
                        var am_pm = ""
                        val datetime = c[Calendar.AM_PM]
                        if (datetime == 0) {
                            am_pm = "AM"
                        } else if (datetime == 1) {
                            am_pm = "PM"
                        }
                        // Calendar.HOUR runs 0 to 11, so 12:05 PM first formats as "0:05 PM". The
                        // replace below turns this into "Today | 12:05 PM".
                        val hour = c[Calendar.HOUR]
                        val min = c[Calendar.MINUTE]
                        val times: String = String.format("%d:%02d %s", hour, min, am_pm)

                        binding.timeTv.visibility = View.VISIBLE
                        binding.timeTv.text = ("Today | $times").replace(" 0:", " 12:")
                    }
                    else{
                        binding.timeTv.setHrsCountDownTimer(
                            time.getFormattedDate()

                        ) {
                            if (fromUpcoming)
                                onStartTimeDone(jaxClub)
                            binding.timeTv.visibility = View.VISIBLE


                            binding.timeTv.setHrsCountDownTimer(
                                time.getFormattedDate()

                            ) {
                                binding.jaxStatsL.visibility = View.VISIBLE
                            }
                            showTime(
                                jaxClub.display_end_time.trim(),
                                binding,
                                jaxClub,
                                true
                            )
                            // Once the start countdown ends, an unjoined user with no usages and
                            // an open purchase window gets the register-till-end button style with
                            // black text.
                            if (!jaxClub.isJoined && jaxClub.userUsages == 0 && jaxClub.purchase_end_time.getFormattedDate() > (System.currentTimeMillis() - timeDiffWithServer)) {
                                binding.flPlayNowBtn.setBackgroundResource(R.drawable.jax_status_register_till_end_time_button)
                                binding.playNow.setTextColor(Color.BLACK)
                            }
                        }
                    }
                    binding.timeTv.visibility = View.VISIBLE
                    // Every bind that lands within the one-hour window asks the lobby to refresh,
                    // whichever of the two branches above ran.
                    refreshLobby()
                } else if (hoursDiff < hoursLeftInaday * 60 * 60 * 1000 && DateUtils.isToday(timeInMillis)) {
                    val c: Calendar = Calendar.getInstance().apply {
                        this.timeInMillis = timeInMillis
                    }
                    var am_pm = ""
                    val datetime = c[Calendar.AM_PM]
                    if (datetime == 0) {
                        am_pm = "AM"
                    } else if (datetime == 1) {
                        am_pm = "PM"
                    }
                    val hour = c[Calendar.HOUR]
                    val min = c[Calendar.MINUTE]
                    val times: String = String.format("%d:%02d %s", hour, min, am_pm)

                    binding.timeTv.visibility = View.VISIBLE
                    binding.timeTv.text = ("Today | $times").replace(" 0:", " 12:")
                } else {
                    // Anything further away shows the full date with its ordinal suffix, using the
                    // same input format.
                    binding.timeTv.text = formatDateString(dateFormat, time)
                }
            } catch (exp: Exception) {
                Log.e("time function Exception", exp.toString())
                // A parse failure marks the display as not set, so the check below falls back to
                // the live end-time countdown.
                set = false
            }
            // A start time that cannot be parsed, or one already past on the device clock, is
            // replaced by the live display_end_time countdown. That call passes isLive, so it does
            // not recurse again.
            if (isLive || set.not() || isTimePassed(time))
                showTime(
                    jaxClub.display_end_time.trim(),
                    binding,
                    jaxClub,
                    true
                )
        }
    }


}

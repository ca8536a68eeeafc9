/*
 * Binds referred-user rows on top of EasyBindingAdapter. onBindViewHolder fills each row's date,
 * image, name and status. The date goes through convertToCustomFormat, which uses
 * getDayOfMonthSuffix to build an ordinal day followed by a short month and a two-digit year.
 */
package com.quareren.rummy.ui_new.adapter

import android.content.Context
import com.quareren.rummy.R
import com.quareren.rummy.databinding.ReferralMyReferralItemviewBinding
import com.quareren.rummy.ui_new.data.ReferredUsers
import com.quareren.rummy.utils.EasyBindingAdapter
import com.quareren.rummy.utils.loadImage
import java.text.SimpleDateFormat
import java.util.Locale

class MyReferralsAdapter(var context: Context) :
    EasyBindingAdapter<ReferredUsers, ReferralMyReferralItemviewBinding>(R.layout.referral_my_referral_itemview) {

    /**
     * Parses a timestamp with no zone and rebuilds it as an ordinal day, an abbreviated English
     * month and a year after an apostrophe. Input that does not match the pattern makes parse
     * throw ParseException.
     */
    fun convertToCustomFormat(dateTimeString: String): String {
        val pattern = "yyyy-MM-dd'T'HH:mm:ss"

        // Parse the string into a Date object
        val inputFormat = SimpleDateFormat(pattern, Locale.ENGLISH)
        val date = inputFormat.parse(dateTimeString)

        val daySdf = SimpleDateFormat("d", Locale.ENGLISH)
        val day = daySdf.format(date)

        // Add the appropriate suffix to the day part
        val daySuffix = getDayOfMonthSuffix(day.toInt())

        val monthSdf = SimpleDateFormat("MMM ''yy", Locale.ENGLISH)
        val month = monthSdf.format(date)

        return "$day$daySuffix $month"
    }

    fun getDayOfMonthSuffix(dayOfMonth: Int): String {
        // 11, 12 and 13 take th even though they end in 1 to 3. For example, 12 gives th, while 22
        // falls through to 22 % 10 = 2 and gives nd.
        if (dayOfMonth in 11..13) {
            return "th"
        }
        return when (dayOfMonth % 10) {
            1 -> "st"
            2 -> "nd"
            3 -> "rd"
            else -> "th"
        }
    }

    override fun onBindViewHolder(holder: Holder<ReferralMyReferralItemviewBinding>, position: Int) {
        val item = getItem(position)
        // A null or empty timestamp shows an empty date and never reaches the parser.
        holder.binding.date.text = item.datetime?.takeIf { it.isNotEmpty() }?.let { convertToCustomFormat(it) } ?: ""
        holder.binding.image.loadImage(item.profileImage)
        holder.binding.username.text = item.userName.toString()
        holder.binding.status.text = item.referralStatus.toString()
    }

}

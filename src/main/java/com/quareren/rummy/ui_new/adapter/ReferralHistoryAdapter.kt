/*
 * Binds monthly referral history rows with alternating backgrounds, a month-year label, and counts
 * of referrals and prizes. Only the first row is interactive. It shows the next indicator and,
 * when tapped, passes the month name from convertToMonthFormat to lastMonthHistoryCalled, which
 * does nothing by default.
 */
package com.quareren.rummy.ui_new.adapter

import android.content.Context
import android.graphics.Color
import android.view.View
import com.quareren.rummy.R
import com.quareren.rummy.databinding.ReferralReferralHistoryItemviewBinding
import com.quareren.rummy.extensions.onOneClick
import com.quareren.rummy.ui_new.data.ReferralHistory
import com.quareren.rummy.utils.EasyBindingAdapter
import java.text.SimpleDateFormat
import java.util.Locale

class ReferralHistoryAdapter(
    var context: Context,
    var lastMonthHistoryCalled: (String) -> Unit = {}
) :
    EasyBindingAdapter<ReferralHistory, ReferralReferralHistoryItemviewBinding>(R.layout.referral_referral_history_itemview) {

    fun convertToCustomFormat(dateTimeString: String): String {
        val pattern = "yyyy-MM-dd'T'HH:mm:ss"

        // Parse the string into a Date object
        val inputFormat = SimpleDateFormat(pattern, Locale.ENGLISH)
        // An empty string makes the whole function return "" before parsing. Otherwise the result
        // is the full English month name and a two-digit year after an apostrophe.
        val date = inputFormat.parse(dateTimeString.ifEmpty { return "" })

        val monthSdf = SimpleDateFormat("MMMM ''yy", Locale.ENGLISH)
        return monthSdf.format(date)
    }

    fun convertToMonthFormat(dateTimeString: String): String {
        val pattern = "yyyy-MM-dd'T'HH:mm:ss"

        // Parse the string into a Date object
        val inputFormat = SimpleDateFormat(pattern, Locale.ENGLISH)
        // Parses the same way as convertToCustomFormat but returns only the full month name, which
        // is what the callback receives.
        val date = inputFormat.parse(dateTimeString.ifEmpty { return "" })

        val monthSdf = SimpleDateFormat("MMMM", Locale.ENGLISH)
        return monthSdf.format(date)
    }

    override fun onBindViewHolder(holder: Holder<ReferralReferralHistoryItemviewBinding>, position: Int) {
        val item = getItem(position)
        holder.binding.layout.setBackgroundColor(
            if (position%2==0) {
                Color.parseColor("#FFECB8")
            } else {
                Color.parseColor("#FDF5DF")
            }
        )

        holder.binding.month.text = convertToCustomFormat(item.dateTimer)
        holder.binding.referrals.text = item.referrals.toString()
        holder.binding.prizes.text = item.prizes.toString()

        if (position == 0) {
            holder.binding.nextView.visibility = View.VISIBLE
            holder.binding.layout.onOneClick {
                lastMonthHistoryCalled.invoke(convertToMonthFormat(item.dateTimer))
            }
        } else {
            // Views are recycled, so a row bound here may have shown position 0 before. Clearing
            // its listener and clickability stops it from firing the callback.
            holder.binding.nextView.visibility = View.GONE
            holder.binding.layout.setOnClickListener(null)
            holder.binding.layout.isClickable = false
        }
    }

}

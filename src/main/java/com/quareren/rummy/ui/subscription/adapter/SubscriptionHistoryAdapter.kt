/*
 * Shows past subscriptions, each with a package label, a purchase date and a button that hands the
 * row's data to the listener. formatDateWithOrdinal turns the creation timestamp into a day with
 * an ordinal suffix followed by the month and year, and uses getDayOfMonthSuffix for the suffix.
 */
package com.quareren.rummy.ui.subscription.adapter

import com.quareren.rummy.databinding.JaxSubscriptionItemBinding
import com.quareren.rummy.extensions.onOneClick
import com.quareren.rummy.R
import com.quareren.rummy.ui.subscription.model.ExistingSubscriberData
import com.quareren.rummy.utils.EasyBindingAdapter
import java.text.SimpleDateFormat
import java.util.Locale

class SubscriptionHistoryAdapter(private val listener: ItemClicked) :
    EasyBindingAdapter<ExistingSubscriberData, JaxSubscriptionItemBinding>(R.layout.jax_subscription_item) {
    interface ItemClicked {
        fun onItemClicked(item: ExistingSubscriberData)
    }
    override fun onBindViewHolder(holder: Holder<JaxSubscriptionItemBinding>, position: Int) {
        var packageName:String
        val item = getItem(position)
        // EXPERIMENTAL packages are shown as TRIAL, both in the label and in the title built
        // below.
        if (item.package_name == "EXPERIMENTAL"){
            packageName = "TRIAL"
            holder.binding.jaxType.text = packageName
        }else{
            packageName = item.package_name
            holder.binding.jaxType.text = packageName
        }
        holder.binding.buyDate.text = formatDateWithOrdinal(item.creation_date)
        // Keeps the first letter and lower-cases the rest, so TRIAL becomes "Jax Trial
        // Subscription".
        holder.binding.subscriptionType.text = "Jax ${packageName.substring(0,1)}${packageName.substring(1).lowercase()} Subscription"
        holder.binding.btnViewDetails.onOneClick {
            listener.onItemClicked(item)
        }
    }
    /**
     * Expects a local timestamp in the pattern below, with no zone or fraction part. If parsing
     * gives null, the result is an empty string.
     */
    fun formatDateWithOrdinal(timestamp: String): String {
        val inputFormat = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.ENGLISH)
        val outputFormat = SimpleDateFormat("MMMM, yyyy", Locale.ENGLISH)

        val date = inputFormat.parse(timestamp) ?: return ""

        // Extract day, month, and year
        val day = SimpleDateFormat("d", Locale.ENGLISH).format(date)
        val month = outputFormat.format(date)

        // Add ordinal suffix
        val ordinalSuffix = getDayOfMonthSuffix(day.toInt())

        return "$day$ordinalSuffix $month"
    }

    /**
     * Only 1, 21 and 31 get st, 2 and 22 get nd, and 3 and 23 get rd, so 11, 12 and 13 fall
     * through to th. For example, 22 gives 22nd.
     */
    fun getDayOfMonthSuffix(day: Int): String {
        return when (day) {
            1, 21, 31 -> "st"
            2, 22 -> "nd"
            3, 23 -> "rd"
            else -> "th"
        }
    }
}

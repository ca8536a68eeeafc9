/*
 * Binds monthly reward rows showing a short month with a two-digit year label, the skill points
 * and the amount.
 */
package com.quareren.rummy.ui.jacks_club.adapter

import android.graphics.Color
import com.quareren.rummy.R
import com.quareren.rummy.databinding.ItemRewardHistoryBinding
import com.quareren.rummy.ui.subscription.model.Level
import com.quareren.rummy.utils.EasyBindingAdapter

class RewardHistoryAdapter : EasyBindingAdapter<Level, ItemRewardHistoryBinding>(R.layout.item_reward_history) {

    val firstColor = Color.parseColor("#FDF5DF")
    val secondColor = Color.parseColor("#FFECB8")

    /**
     * Names longer than four characters are cut to their first three, e.g. "September" becomes
     * "Sep", while "June" and "May" pass through unchanged.
     */
    fun getMonth(month: String): String {
        var tempMonth = month
        if (month.length > 4)
            tempMonth = month.substring(0,3)

        return tempMonth
    }

    override fun onBindViewHolder(holder: Holder<ItemRewardHistoryBinding>, position: Int) {
        val item = getItem(position)

        // substring(2) drops the first two characters, so a four-digit year leaves its last two
        // digits after the apostrophe.
        holder.binding.tvMonth.text = "${getMonth(item.month)} \'${item.year.toString().substring(2)}"
        holder.binding.jaxPoints.text = item.skillPoints.toString()
        holder.binding.winning.text = item.amount.toString()


    }
}

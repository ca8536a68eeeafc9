/*
 * Shows a list of BonusCodes coupons. Each row gets its coupon as layout data and reports its
 * bind-time position when tapped. It counts down to the coupon's end only when less than a whole
 * day separates now from that end. It also shows a special-offer badge for popular coupons.
 */
package com.quareren.rummy.ui.wallet.adapter

import android.annotation.SuppressLint
import android.content.Context
import android.view.View
import com.quareren.rummy.R
import com.quareren.rummy.databinding.OffersItemsNewUserBinding
import com.quareren.rummy.extensions.getFormattedDate
import com.quareren.rummy.extensions.onOneClick
import com.quareren.rummy.extensions.setCouponsTimer
import com.quareren.rummy.ui.offers.model.BonusCodes
import com.quareren.rummy.utils.EasyBindingAdapter
import java.util.concurrent.TimeUnit

class NewUserCouponsAdapter(val context: Context, val isUsedInBestOffers: Boolean = false,
                            val onApplyClicked: (data: BonusCodes) -> Unit, val onItemClicked: (position: Int) -> Unit) : EasyBindingAdapter<BonusCodes, OffersItemsNewUserBinding>(R.layout.offers_items_new_user) {

    @SuppressLint("SetTextI18n")
    override fun onBindViewHolder(holder: Holder<OffersItemsNewUserBinding>, position: Int) {
        val data = getItemAt(position)
        holder.binding.data = data
        holder.binding.root.onOneClick { onItemClicked(position) }

        // A recycled row may still count down the coupon it showed before: a timer to a time already
        // past stops it, and the row shows no countdown unless this coupon starts its own below.
        holder.binding.tvExpireTime.setCouponsTimer(0L)
        holder.binding.tvExpireTime.text = ""

        // DAYS.convert drops the fraction toward zero, so any gap under 24 hours, before or after
        // the end, gives 0. For example, 5 hours left is 18,000,000 ms, which is 0 days, so the
        // timer starts. 30 hours left is 1 day, so the row gets no timer.
        if (TimeUnit.DAYS.convert(
                        data.bonus_end_date.getFormattedDate() - System.currentTimeMillis(),
                        TimeUnit.MILLISECONDS).toInt() == 0
        ) {
            holder.binding.tvExpireTime.setCouponsTimer(data.bonus_end_date.getFormattedDate())
        }


        if(data.is_popular){
            holder.binding.flSpecialOffer.visibility = View.VISIBLE
        }else{
            // Unlike GONE, INVISIBLE keeps the badge's space, so rows lay out the same with or
            // without the badge.
            holder.binding.flSpecialOffer.visibility = View.INVISIBLE
        }
    }

    /**
     * Turns the time left into a label, with the remaining milliseconds held in days as whole
     * hours. From 1 to 24 hours it shows hours, and 90 minutes left reads as 1 hour. Above 24 it
     * shows whole days, and below 1 it shows minutes.
     */
    private fun calculateBonusExpiryTime(data: BonusCodes): String {
        val bonusExpiryTime: String
        val utcTimestamp = data.bonus_end_date.getFormattedDate() - System.currentTimeMillis()
        val days = TimeUnit.MILLISECONDS.toHours(utcTimestamp).toInt()
        if (days in 1..24) {
            bonusExpiryTime = days.toString() + " " + context.getString(R.string.hours)
        } else if (days > 24) {
            bonusExpiryTime =
                TimeUnit.MILLISECONDS.toDays(utcTimestamp).toString() + " " + context.getString(R.string.days)
        } else if(days < 1){
            bonusExpiryTime =
                TimeUnit.MILLISECONDS.toMinutes(utcTimestamp)
                    .toString() + " " + context.getString(R.string.minutes)
        }else{
            bonusExpiryTime = context.getString(R.string.expired)
        }

        return bonusExpiryTime
    }

}

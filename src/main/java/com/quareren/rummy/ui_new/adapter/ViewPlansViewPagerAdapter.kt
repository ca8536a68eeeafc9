/*
 * Shows each subscription package as one page, with one item per list entry. getItemCount returns
 * the list size. onCreateViewHolder inflates the page layout, and its ViewHolder looks up every
 * value view once. onBindViewHolder fills those views from the entry at that position. Money
 * values are cut to whole rupees with toInt, and each yes/no feature shows exactly one of its two
 * icons.
 */
package com.quareren.rummy.ui_new.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.appcompat.widget.AppCompatImageView
import androidx.recyclerview.widget.RecyclerView

import com.quareren.rummy.R
import com.quareren.rummy.ui_new.data.SubscriptionPackageDetail

class ViewPlansViewPagerAdapter(
    private val subscriptionPackageDetail: List<SubscriptionPackageDetail>
) : RecyclerView.Adapter<ViewPlansViewPagerAdapter.ViewHolder>() {

    /**
     * Every amount is truncated by toInt before it is shown, not rounded, so a promoCash of 499.9
     * is shown as "₹ 499*".
     */
    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.promoCash.text = "₹ ${subscriptionPackageDetail[position].promoCash.toInt()}*"
        holder.tourneyTicket.text = "${subscriptionPackageDetail[position].tickets}"
        holder.levelUp.text = "₹ ${subscriptionPackageDetail[position].levelUpPointsWorth.toInt()}*"
        // Stars are shown in thousands, and the fraction is dropped. 25000 gives "₹ 25k*", and
        // 1500 gives "₹ 1k*".
        val levelUpStars = subscriptionPackageDetail[position].levelUpStarsWorth / 1000
        holder.levelUpStars.text = "₹ ${levelUpStars.toInt()}k*"
        holder.validity.text = "${subscriptionPackageDetail[position].validity} Days"
        // Rake savings of 100000 or more, including exactly 100000, are shown as "Unlimited"
        // instead of an amount.
        if (subscriptionPackageDetail[position].rakeSavings >= 100000) {
            holder.zeroCommission.text = "Unlimited"
        } else {
            holder.zeroCommission.text = "₹ ${subscriptionPackageDetail[position].rakeSavings.toInt()}*"
        }

        // Both icons are set on every bind because holders are recycled. Setting only one of them
        // could leave the other visible from an earlier package.
        if (subscriptionPackageDetail[position].vipSupport) {
            holder.vipSupportYes.visibility = View.VISIBLE
            holder.vipSupportNo.visibility = View.GONE
        } else {
            holder.vipSupportYes.visibility = View.GONE
            holder.vipSupportNo.visibility = View.VISIBLE
        }
        if (subscriptionPackageDetail[position].fasterPayouts) {
            holder.fasterPayoutsYes.visibility = View.VISIBLE
            holder.fasterPayoutsNo.visibility = View.GONE
        } else {
            holder.fasterPayoutsYes.visibility = View.GONE
            holder.fasterPayoutsNo.visibility = View.VISIBLE
        }
        // Deposit limits use the same 100000 cutoff for "Unlimited".
        if (subscriptionPackageDetail[position].depositLimit >= 100000) {
            holder.depositLimit.text = "Unlimited"
        } else {
            holder.depositLimit.text = "₹ ${subscriptionPackageDetail[position].depositLimit.toInt()}*"
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        // attachToRoot is false because RecyclerView attaches the item view itself.
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.view_plans_viewpager_layout_item, parent, false)
        return ViewHolder(view)
    }

    override fun getItemCount(): Int {
        return subscriptionPackageDetail.size
    }

    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val promoCash: TextView = itemView.findViewById<TextView>(R.id.tv_promo_cash_value)
        val tourneyTicket: TextView = itemView.findViewById(R.id.tv_free_tourney_ticket_value)
        val levelUp: TextView = itemView.findViewById(R.id.tv_level_up_value)
        val levelUpStars: TextView = itemView.findViewById(R.id.tv_level_up_stars_value)
        val validity: TextView = itemView.findViewById(R.id.tv_validity_value)
        val zeroCommission: TextView = itemView.findViewById(R.id.tv_zero_commission_value)
        val vipSupportNo: AppCompatImageView = itemView.findViewById(R.id.iv_vip_support_value_no)
        val vipSupportYes: AppCompatImageView = itemView.findViewById(R.id.iv_vip_support_value_yes)
        val fasterPayoutsNo: AppCompatImageView = itemView.findViewById(R.id.iv_faster_payout_value_no)
        val fasterPayoutsYes: AppCompatImageView = itemView.findViewById(R.id.iv_faster_payout_value_yes)
        val depositLimit: TextView = itemView.findViewById(R.id.tv_deposit_limit_value)
    }
}

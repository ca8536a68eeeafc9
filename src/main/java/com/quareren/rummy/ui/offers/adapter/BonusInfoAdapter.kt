/*
 * Fills each bonus tier row from a BonusDetail: the deposit range, the combined bonus percentage
 * with its locked and instant shares, the locked and instant caps, and the ticket count. Every
 * number passes through toDecimalFormat before it is placed in text.
 */
package com.quareren.rummy.ui.offers.adapter

import android.content.Context
import android.graphics.Color
import android.view.View
import com.quareren.rummy.R
import com.quareren.rummy.databinding.BonusInfoItemsBinding
import com.quareren.rummy.extensions.toDecimalFormat
import com.quareren.rummy.ui.offers.model.BonusDetail
import com.quareren.rummy.utils.EasyBindingAdapter

class BonusInfoAdapter(val context: Context) :
    EasyBindingAdapter<BonusDetail, BonusInfoItemsBinding>(R.layout.bonus_info_items) {
    override fun onBindViewHolder(holder: Holder<BonusInfoItemsBinding>, position: Int) {
        var item = getItemAt(position)
        // Even positions get one background and odd positions the other, so rows 0, 2 and 4 share
        // a shade.
        if (position % 2 == 0) {
            holder.binding.llBonusInfo.setBackgroundColor(Color.parseColor("#424242"))
        } else {
            holder.binding.llBonusInfo.setBackgroundColor(Color.parseColor("#313131"))
        }
        holder.binding.tvAddCash.text =
            "${item.min_amout.toDecimalFormat()}-${item.max_amount.toDecimalFormat()}"
        var instantText =
            if (item.usable_bonus_perncetage > 0) "(${item.usable_bonus_perncetage.toDecimalFormat()}% Instant)" else ""
        // The first line is usable plus issued percentage. With usable 5 and issued 10, the lines
        // read the formatted 15, then 10% Locked, then the instant text.
        holder.binding.tvBonus.text =
            "${(item.usable_bonus_perncetage + item.issued_bonus_percentage).toDecimalFormat()}\n" +
                    "(${item.issued_bonus_percentage.toDecimalFormat()}% Locked)\n$instantText"
        holder.binding.tvLockedMaxBonus.text = "Locked: ${item.max_issued_bonus.toDecimalFormat()}"
        if (item.max_usable_bonus > 0) {
            holder.binding.tvInstantBonus.visibility = View.VISIBLE
            holder.binding.tvInstantBonus.text =
                "Instant: ${item.max_usable_bonus.toDecimalFormat()}"
        } else {
            // Rows are recycled, so the instant view must be hidden here or a reused row would
            // keep a previous tier's instant cap.
            holder.binding.tvInstantBonus.visibility = View.GONE
        }

        holder.binding.tvTickets.text = item.tickets.toString()

    }
}

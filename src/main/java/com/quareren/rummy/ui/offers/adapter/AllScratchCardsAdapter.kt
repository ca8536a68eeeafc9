/*
 * Shows scratch cards in a list whose diffing treats cards with the same user_bonus_master_id as
 * one item, and also passes an isFooter predicate to the base adapter. Each bind sets the card on
 * the binding, shows the expired overlay only for expired cards that are not Open, and sends taps,
 * with the row view, to onItemClicked.
 */
package com.quareren.rummy.ui.offers.adapter

import android.content.Context
import android.view.View
import com.quareren.rummy.R
import com.quareren.rummy.databinding.AllScratchCardItemsBinding
import com.quareren.rummy.extensions.diffChecker
import com.quareren.rummy.extensions.getFormmatedTime
import com.quareren.rummy.extensions.onOneClick
import com.quareren.rummy.extensions.timeDiffWithServer
import com.quareren.rummy.ui.offers.model.TotalScratchCards
import com.quareren.rummy.utils.EasyBindingAdapter

class AllScratchCardsAdapter(val context: Context, val onItemClicked: (View, TotalScratchCards) -> Unit)
    : EasyBindingAdapter<TotalScratchCards, AllScratchCardItemsBinding>
        (R.layout.all_scratch_card_items, diffChecker { old, new -> old.user_bonus_master_id == new.user_bonus_master_id },
        { it.isFooter }) {

    override fun onBindViewHolder(holder: Holder<AllScratchCardItemsBinding>, position: Int) {
        val item = getItemAt(position)
        holder.binding.setData(item)
        when (item.card_type != "Open") {
            true -> {
                // A card counts as expired if isExpired is set or its parsed bonus_expiry_end is
                // at or before the current time minus timeDiffWithServer. For example, a time of
                // 10000 and an offset of 2000 give 8000, so an end of 8000 is expired.
                when (item.isExpired || (item.bonus_expiry_end != null && getFormmatedTime(item.bonus_expiry_end) <= (System.currentTimeMillis() - timeDiffWithServer))) {
                    true -> {
                        // Both branches set visibility because row holders are reused.
                        holder.binding.flExpiredSC.visibility = View.VISIBLE
                    }

                    false -> {
                        holder.binding.flExpiredSC.visibility = View.GONE
                    }
                }
            }
            false -> {
                holder.binding.flExpiredSC.visibility = View.GONE
            }
        }
        holder.itemView.onOneClick {
            // ClosedInactive cards ignore taps.
            if (item.card_type != "ClosedInactive")
                onItemClicked.invoke(holder.itemView, item)
        }
    }
}

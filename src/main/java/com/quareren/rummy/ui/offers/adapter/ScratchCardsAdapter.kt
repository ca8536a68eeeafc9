/*
 * Lists scratch cards and picks which overlay each row shows from its card type and prize type.
 * Non-open cards are marked expired by flag or by server-adjusted time, and clicks go to the
 * caller. The diffChecker treats cards with equal bonus_code_id as the same item.
 */
package com.quareren.rummy.ui.offers.adapter

import android.content.Context
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.quareren.rummy.R
import com.quareren.rummy.databinding.ScratchCardItemsBinding
import com.quareren.rummy.extensions.diffChecker
import com.quareren.rummy.extensions.getFormmatedTime
import com.quareren.rummy.extensions.onOneClick
import com.quareren.rummy.extensions.timeDiffWithServer
import com.quareren.rummy.ui.offers.model.TotalScratchCards
import com.quareren.rummy.utils.EasyBindingAdapter

class ScratchCardsAdapter(
    val context: Context,
    val onItemClicked: (View, TotalScratchCards) -> Unit
) :
    EasyBindingAdapter<TotalScratchCards, ScratchCardItemsBinding>(
        R.layout.scratch_card_items,
        diffChecker(
            { old: TotalScratchCards, new: TotalScratchCards -> old.bonus_code_id == new.bonus_code_id })
    ) {
    override fun onBindViewHolder(holder: Holder<ScratchCardItemsBinding>, position: Int) {
        var item = getItem(position)
        holder.binding.setData(item)
        // Overlays are hidden first because rows are recycled; a reused row could otherwise keep
        // an older card's overlay.
        holder.binding.flCloseInactiveCard.visibility = View.GONE
        holder.binding.flScTicketsWon.visibility = View.GONE
        holder.binding.flAmountWon.visibility = View.GONE
        // ClosedInactive shows its own overlay and Closed shows the close image. Any other type
        // reveals the prize, either tickets or amount.
        if (item.card_type == "ClosedInactive") {
            holder.binding.flCloseInactiveCard.visibility = View.VISIBLE
        } else if (item.card_type == "Closed") {
            holder.binding.ivCloseCard.visibility = View.VISIBLE
        } else {
            holder.binding.ivCloseCard.visibility = View.GONE
            if (item.amount_type == "Ticket") {
                holder.binding.flScTicketsWon.visibility = View.VISIBLE
            } else {
                holder.binding.flAmountWon.visibility = View.VISIBLE
            }
        }
        // Open cards are never marked expired. Otherwise the end time must be at or before now
        // minus timeDiffWithServer: with now 1000 and a difference of 100, an end of 900 counts as
        // expired.
        if (item.card_type != "Open" && (item.isExpired || (item.bonus_expiry_end != null && item.bonus_expiry_end!!.getFormmatedTime() <= (System.currentTimeMillis() - timeDiffWithServer)))) {
            holder.binding.flExpiredSC.visibility = View.VISIBLE
        } else {
            holder.binding.flExpiredSC.visibility = View.GONE
        }
        holder.itemView.onOneClick {
            // The position is read again at click time, and NO_POSITION rows are ignored.
            // ClosedInactive cards never reach onItemClicked.
            val pos = holder.adapterPosition
            if (pos != RecyclerView.NO_POSITION && getItemAt(pos).card_type != "ClosedInactive") {
                onItemClicked(holder.itemView, getItemAt(pos))
            }

        }
    }
}

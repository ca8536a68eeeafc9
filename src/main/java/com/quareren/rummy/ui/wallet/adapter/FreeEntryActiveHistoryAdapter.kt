/*
 * Binds free-entry ticket rows in one of two modes, chosen once per adapter by isActive. Active
 * rows show a live expiry countdown, and both the whole row and the use button pass the ticket and
 * its position to onItemClicked. When that countdown ends, the row switches itself to the expired
 * look. Inactive rows hide the countdown and button and show a used or expired label instead.
 */
package com.quareren.rummy.ui.wallet.adapter

import android.content.Context
import android.view.View
import com.quareren.rummy.R
import com.quareren.rummy.databinding.FreeEntryActiveHistoryRvItemBinding
import com.quareren.rummy.extensions.onOneClick
import com.quareren.rummy.extensions.setHrsCountDownTimer
import com.quareren.rummy.ui.wallet.model.EventTicketInfo
import com.quareren.rummy.utils.EasyBindingAdapter

class FreeEntryActiveHistoryAdapter(
    val context: Context,
    val isActive: Boolean,
    val onItemClicked: (EventTicketInfo, Int) -> Unit
) :
    EasyBindingAdapter<EventTicketInfo, FreeEntryActiveHistoryRvItemBinding>(R.layout.free_entry_active_history_rv_item) {
    override fun onBindViewHolder(holder: Holder<FreeEntryActiveHistoryRvItemBinding>, position: Int) {
        val item = getItem(position)
        holder.binding.tv1.text = "Free Entry to " + item.tourney_tag + " Tourney"
        holder.binding.tv2.text = item.source
        // Every visibility and the enabled flag are set again here because a reused holder may
        // have been switched to its expired look by an earlier countdown.
        if (isActive) {
            holder.binding.tv3.visibility = View.VISIBLE
            holder.binding.btnUse.visibility = View.VISIBLE
            holder.binding.tv4InfoUsedExpired.visibility = View.GONE
            holder.binding.root.isEnabled = true
            // The position is captured when the row is bound and passed to the callback unchanged.
            holder.binding.btnUse.onOneClick { onItemClicked(item, position) }
            holder.binding.root.onOneClick { onItemClicked(item, position) }

            // When the countdown runs out, switch the row to its expired state
            holder.binding.tv3.setHrsCountDownTimer(item.exp_date.time, prefixText = context.getString(R.string.expires_in) + " ", timerEndCallback = {
                holder.binding.tv3.visibility = View.GONE
                holder.binding.btnUse.visibility = View.GONE
                holder.binding.tv4InfoUsedExpired.visibility = View.VISIBLE
                holder.binding.tv4InfoUsedExpired.text = context.getString(R.string.expired)
                holder.binding.root.isEnabled = false
            })
        } else {
            // These are set explicitly so a reused holder never keeps the countdown or use button.
            holder.binding.tv3.visibility = View.GONE
            holder.binding.btnUse.visibility = View.GONE
            holder.binding.tv4InfoUsedExpired.visibility = View.VISIBLE
            // Expiry is checked before use, so a ticket flagged as both reads as expired. A ticket
            // with neither flag gets an empty label.
            holder.binding.tv4InfoUsedExpired.text = when {
                item.is_ticket_expiry -> context.getString(R.string.expired)
                item.is_ticket_utilized -> context.getString(R.string.used)
                else -> ""
            }
        }
    }

}

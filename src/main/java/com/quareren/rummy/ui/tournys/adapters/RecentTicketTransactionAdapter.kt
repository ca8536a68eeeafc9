/*
 * Binds a sectioned list of ticket transactions. The base class receives a header layout, an item
 * layout, isHeader and isFooter tests, and a diff check that treats entries with equal id as the
 * same item. Header rows only pass their entry to the layout binding, while item rows also set the
 * type text and forward taps to the caller's callback.
 */
package com.quareren.rummy.ui.tournys.adapters

import android.content.Context
import com.quareren.rummy.R
import com.quareren.rummy.databinding.TicketTransactionHeaderBinding
import com.quareren.rummy.databinding.TicketTransactionItemBinding
import com.quareren.rummy.extensions.diffChecker
import com.quareren.rummy.extensions.onOneClick
import com.quareren.rummy.ui.tournys.models.RecentTicketsTransactionInfo
import com.quareren.rummy.utils.EasyBindingSectionAdapter

class RecentTicketTransactionAdapter(
    val context: Context,
    val onItemClicked: (RecentTicketsTransactionInfo) -> Unit
) :
    EasyBindingSectionAdapter<RecentTicketsTransactionInfo, TicketTransactionHeaderBinding, TicketTransactionItemBinding>(
        R.layout.ticket_transaction_header,
        R.layout.ticket_transaction_item,
        { data -> data.isHeader },
        diffChecker { oldItem, newItem -> oldItem.id == newItem.id },
        { data -> data.isFooter },
    ) {



    override fun onBindHeaderHolder(
        holder: HeaderHolder<TicketTransactionHeaderBinding>,
        position: Int
    ) {
        holder.binding.ticketTransaction = getItem(position)
    }

    override fun onBindItemHolder(
        holder: ItemHolder<TicketTransactionItemBinding>,
        position: Int
    ) {
        val data = getItem(position)
        holder.binding.ticketTransaction = data
        // The callback gets the entry captured at this bind, so a recycled row reports the item it
        // was last bound to.
        holder.binding.root.onOneClick {
            onItemClicked(data)
        }

        holder.binding.tvTransactionType.text = data.description


    }
}

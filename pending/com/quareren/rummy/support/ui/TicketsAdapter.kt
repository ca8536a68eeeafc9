/*
 * Shows paged support tickets as rows of the transaction-history layout, filling in each ticket's
 * image, query, creation date and colour-coded status. Paging supplies the items, the view holder
 * binds each one, and the diff callback decides which rows change when a new page list arrives.
 */
package com.quareren.rummy.support.ui

import android.graphics.Color
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.paging.PagingDataAdapter
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.quareren.rummy.extensions.loadURL
import com.quareren.rummy.databinding.ItemTransactionHistoryBinding
import com.quareren.rummy.support.data.TicketData

class TicketsAdapter : PagingDataAdapter<TicketData, TicketsAdapter.TransactionViewHolder>(
    TicketDiffCallback()
) {

    override fun onBindViewHolder(holder: TransactionViewHolder, position: Int) {
        val transaction = getItem(position)
        // Null items, such as placeholders, are not bound, so the row keeps whatever it showed
        // before.
        if (transaction != null) {
            holder.bind(transaction)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TransactionViewHolder {
        // Passing false leaves attaching the row to the RecyclerView, which adds it itself.
        val binding = ItemTransactionHistoryBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return TransactionViewHolder(binding)
    }

    class TransactionViewHolder(
        private val binding: ItemTransactionHistoryBinding
    ) : RecyclerView.ViewHolder(binding.root) {
        fun bind(transaction: TicketData) {
            // The URL is loaded only when one is present.
            if(transaction.reference_image.isNotEmpty()) {
                binding.ivTransaction.loadURL(transaction.reference_image)
            } else {
                // Clearing the drawable stops a recycled row from still showing an earlier
                // ticket's image.
                binding.ivTransaction.setImageDrawable(null)
            }
            binding.tvTransactionType.text = transaction.user_query
            binding.tvTransactionTime.text = transaction.creation_date
            binding.tvTransactionAmount.text = transaction.status
            // The comparison is exact and case-sensitive: only "OPEN" shows red, and any other
            // status, including "", shows green.
            if (transaction.status == "OPEN") {
                binding.tvTransactionAmount.text = transaction.status.toString()
                binding.tvTransactionAmount.setTextColor(Color.parseColor("#FA2630"))
            } else {
                binding.tvTransactionAmount.text = transaction.status.toString()
                binding.tvTransactionAmount.setTextColor(Color.parseColor("#5EAA46"))
            }
        }
    }

    class TicketDiffCallback : DiffUtil.ItemCallback<TicketData>() {
        /**
         * Two tickets with the same creation_date count as the same item, so only their contents
         * are compared.
         */
        override fun areItemsTheSame(oldItem: TicketData, newItem: TicketData): Boolean {
            // The creation date serves as the item key
            return oldItem.creation_date == newItem.creation_date
        }

        override fun areContentsTheSame(oldItem: TicketData, newItem: TicketData): Boolean {
            // Uses TicketData's equals; a row is rebound only when this returns false.
            return oldItem == newItem
        }
    }
}

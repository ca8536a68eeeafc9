/*
 * Renders paged wallet transactions in a RecyclerView. Each loaded item goes from onBindViewHolder
 * to TransactionViewHolder.bind, which fills the icon, description, signed amount and time.
 * TransactionDiffCallback matches rows by full equality when new pages are submitted.
 */
package com.quareren.rummy.profile.ui.adapter

import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.paging.PagingDataAdapter
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.quareren.rummy.extensions.loadURL
import com.quareren.rummy.extensions.toDecimalFormat
import com.quareren.rummy.databinding.ItemTransactionHistoryBinding
import com.quareren.rummy.profile.data.Transaction

class WalletTransactionsAdapter : PagingDataAdapter<Transaction, WalletTransactionsAdapter.TransactionViewHolder>(TransactionDiffCallback()) {
    override fun onBindViewHolder(holder: TransactionViewHolder, position: Int) {
        // A null item marks a placeholder slot, and the holder is left as it was.
        getItem(position)?.let { holder.bind(it) }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TransactionViewHolder {
        val binding = ItemTransactionHistoryBinding
            .inflate(LayoutInflater.from(parent.context), parent, false)
        return TransactionViewHolder(binding)
    }

    class TransactionViewHolder(
        private val binding: ItemTransactionHistoryBinding
    ) : RecyclerView.ViewHolder(binding.root) {

        fun bind(transaction: Transaction) = with(binding) {
            if(transaction.txn_image.isNotEmpty()) {
                ivTransaction.loadURL(transaction.txn_image)
            } else {
                // Clearing the drawable stops a recycled holder from keeping the previous row's
                // icon when this row has no image.
                ivTransaction.setImageDrawable(null)
            }

            tvTransactionType.text = transaction.description

            // The match is exact and case-sensitive, so a mode of "debit" or "CREDIT" both show a
            // plus sign and the non-debit colour.
            if(transaction.txn_mode == "DEBIT") {
                tvTransactionAmount.text = "-₹${transaction.amount.toDecimalFormat()}"
                tvTransactionAmount.setTextColor(Color.parseColor("#FA2630"))
            } else {
                tvTransactionAmount.text = "+₹${transaction.amount.toDecimalFormat()}"
                tvTransactionAmount.setTextColor(Color.parseColor("#5EAA46"))
            }

            tvTransactionTime.text = transaction.creation_date

            // The extra-info line is hidden on every bind, so no closing balance shows in this
            // list.
            tvTransactionExtraInfo.visibility = View.GONE
        }
    }

    class TransactionDiffCallback : DiffUtil.ItemCallback<Transaction>() {
        override fun areItemsTheSame(oldItem: Transaction, newItem: Transaction): Boolean {
            // Only fully equal rows count as the same item; full equality also decides whether
            // to rebind.
            return oldItem == newItem
        }

        override fun areContentsTheSame(oldItem: Transaction, newItem: Transaction): Boolean {
            // This uses the same equality as areItemsTheSame, so it returns true for every pair
            // that reaches it.
            return oldItem == newItem
        }
    }
}

/*
 * Renders paged transaction rows in a RecyclerView. Each loaded item goes from onBindViewHolder to
 * TransactionViewHolder.bind, which fills the icon, description, signed amount, time and closing
 * balance. TransactionDiffCallback tells the paging differ which rows match when new data is
 * submitted.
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

class AllTransactionsAdapter : PagingDataAdapter<Transaction, AllTransactionsAdapter.TransactionViewHolder>(TransactionDiffCallback()) {
    override fun onBindViewHolder(holder: TransactionViewHolder, position: Int) {
        // getItem returns null for a placeholder slot, and then bind is skipped, so the holder
        // keeps whatever it showed last.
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

            // Only the exact string "DEBIT" gets the minus sign and debit colour; any other mode,
            // even "debit" in lower case, shows a plus.
            if(transaction.txn_mode == "DEBIT") {
                tvTransactionAmount.text = "-₹${transaction.amount.toDecimalFormat()}"
                tvTransactionAmount.setTextColor(Color.parseColor("#FA2630"))
            } else {
                tvTransactionAmount.text = "+₹${transaction.amount.toDecimalFormat()}"
                tvTransactionAmount.setTextColor(Color.parseColor("#5EAA46"))
            }

            tvTransactionTime.text = transaction.creation_date

            // A balance of exactly 0.0 hides the line, but any other value is shown, including a
            // negative one such as -5.0.
            if (transaction.closing_balance != 0.0) {
                tvTransactionExtraInfo.visibility = View.VISIBLE
                tvTransactionExtraInfo.text = "₹${transaction.closing_balance.toDecimalFormat()}"
            } else {
                tvTransactionExtraInfo.visibility = View.GONE
            }
        }
    }

    class TransactionDiffCallback : DiffUtil.ItemCallback<Transaction>() {
        override fun areItemsTheSame(oldItem: Transaction, newItem: Transaction): Boolean {
            // Rows with equal amounts count as the same item, and full equality then decides
            // whether to rebind; rows with different amounts count as different items.
            return oldItem.amount == newItem.amount
        }

        override fun areContentsTheSame(oldItem: Transaction, newItem: Transaction): Boolean {
            return oldItem == newItem
        }
    }
}

/*
 * Renders paged bonus transactions as rows that expand one at a time. bind fills each row from its
 * Transaction and picks a status label. onBindViewHolder then applies the expanded or collapsed
 * look from the adapter's expandedPosition. A click changes that field and triggers a full rebind,
 * which redraws every row's state. TransactionDiffCallback matches rows only by full equality.
 */
package com.quareren.rummy.profile.ui.adapter

import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.paging.PagingDataAdapter
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.quareren.rummy.R
import com.quareren.rummy.extensions.loadURL
import com.quareren.rummy.extensions.onOneClick
import com.quareren.rummy.extensions.toDecimalFormat
import com.quareren.rummy.databinding.ItemBonusTransactionHistoryBinding
import com.quareren.rummy.profile.data.Transaction

class BonusTransactionsAdapter : PagingDataAdapter<Transaction, BonusTransactionsAdapter.TransactionViewHolder>(TransactionDiffCallback()) {
    // -1 means no row is expanded
    private var expandedPosition = -1

    /**
     * Expansion state is applied even when getItem returns null, so a placeholder row still
     * collapses or expands.
     */
    override fun onBindViewHolder(holder: TransactionViewHolder, position: Int) {
        getItem(position)?.let { holder.bind(it) }

        // The listener captures the position from this bind call. Clicking the expanded row clears
        // the state. Clicking any other row moves the expansion there. notifyDataSetChanged
        // rebinds every visible row, so the row that was open before collapses too.
        holder.binding.root.onOneClick {
            if (position == expandedPosition) {
                expandedPosition = -1
                notifyDataSetChanged()
            } else {
                expandedPosition = position
                notifyDataSetChanged()
            }
        }

        // Both branches set visibility, rotation and background, because a recycled holder may
        // still show another row's state.
        if(expandedPosition == position) {
            holder.binding.rlExpanded.visibility = View.VISIBLE
            holder.binding.ivNext.rotation = -90f
            holder.binding.rlMain.setBackgroundResource(R.drawable.white_bg_8dp_up)
        } else {
            holder.binding.rlExpanded.visibility = View.GONE
            holder.binding.ivNext.rotation = 90f
            holder.binding.rlMain.setBackgroundResource(R.drawable.white_bg_8dp_radius)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TransactionViewHolder {
        val binding = ItemBonusTransactionHistoryBinding
            .inflate(LayoutInflater.from(parent.context), parent, false)
        return TransactionViewHolder(binding)
    }

    /**
     * binding is public because the adapter's onBindViewHolder reaches into rlExpanded, ivNext and
     * rlMain directly.
     */
    class TransactionViewHolder(
        val binding: ItemBonusTransactionHistoryBinding
    ) : RecyclerView.ViewHolder(binding.root) {
        /**
         * Keeps the text before the first space, so "a b c" gives "a". A string with no space, or
         * an empty one, comes back unchanged.
         */
        private fun getDate(str: String) = str.takeIf{it.isNotEmpty()}?.split(" ")?.first() ?: str

        fun bind(transaction: Transaction) = with(binding) {
            if(transaction.txn_image.isNotEmpty()) {
                ivTransaction.loadURL(transaction.txn_image)
            } else {
                ivTransaction.setImageDrawable(null)
            }

            tvTransactionType.text = transaction.description
            tvTransactionAmount.text = "₹${transaction.credited.toDecimalFormat()}"

            // Order matters. A fully used bonus shows "Utilized" even if is_expired is true, for
            // example when credited and utilized are both 50.
            when {
                transaction.credited == transaction.utilized -> {
                    tvTransactionStatus.setTextColor(Color.parseColor("#1DA672"))
                    tvTransactionStatus.text = "Utilized"
                    tvTransactionStatus.visibility = View.VISIBLE
                }

                transaction.is_expired -> {
                    tvTransactionStatus.setTextColor(Color.parseColor("#EE0000"))
                    tvTransactionStatus.text = "Expired"
                    tvTransactionStatus.visibility = View.VISIBLE
                }

                else -> {
                    tvTransactionStatus.setTextColor(Color.parseColor("#EE0000"))
                    // This branch covers rows that are neither fully utilized nor flagged expired.
                    tvTransactionStatus.text = "Expire on: ${getDate(transaction.expired_date)}"
                    tvTransactionStatus.visibility = View.VISIBLE
                }
            }

            tvUtilisedBonus.text = transaction.utilized.toDecimalFormat()
            tvPendingOrExpiredValue.text = transaction.expired.toDecimalFormat()
            tvIssuedDate.text = getDate(transaction.creation_date)

            // The extra-info line is always hidden and the arrow always shown, because this layout
            // uses the expandable section instead.
            tvTransactionExtraInfo.visibility = View.GONE
            ivNext.visibility = View.VISIBLE
        }
    }

    class TransactionDiffCallback : DiffUtil.ItemCallback<Transaction>() {
        override fun areItemsTheSame(oldItem: Transaction, newItem: Transaction): Boolean {
            // Any change to a field makes the differ treat the row as removed and a new one
            // inserted, not as an update in place.
            return oldItem == newItem
        }

        override fun areContentsTheSame(oldItem: Transaction, newItem: Transaction): Boolean {
            return oldItem == newItem
        }
    }
}

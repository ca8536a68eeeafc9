/*
 * Lists pending withdrawals and binds each item as layout data. Each row shows a message joining
 * the rupee text, the item's formattedAmount and the tap-to-reverse text, and reports the item and
 * position on tap.
 */
package com.quareren.rummy.ui.wallet.adapter

import android.content.Context
import com.quareren.rummy.R
import com.quareren.rummy.databinding.PendingWithdrawalItemBinding
import com.quareren.rummy.extensions.onOneClick
import com.quareren.rummy.ui.wallet.model.PendingWithdrawalInfo
import com.quareren.rummy.utils.EasyBindingAdapter

class PendingWithdrawalAdapter(val context: Context, val onItemClicked: (data: PendingWithdrawalInfo, pos: Int) -> Unit) : EasyBindingAdapter<PendingWithdrawalInfo, PendingWithdrawalItemBinding>(R.layout.pending_withdrawal_item) {

    override fun onBindViewHolder(holder: Holder<PendingWithdrawalItemBinding>, pos: Int) {
        val data = getItemAt(pos)
        holder.binding.data = data

        // The parts are joined directly, so any spacing before the amount must come from the
        // string resource.
        holder.binding.tvCancelWithdrawal.text = context.resources.getString(R.string.you_have_rupee) + data.formattedAmount + " " + context.resources.getString(R.string.pending_withdrawl_tap_to_reverse)
        holder.binding.root.onOneClick { onItemClicked(data, pos) }
    }

}

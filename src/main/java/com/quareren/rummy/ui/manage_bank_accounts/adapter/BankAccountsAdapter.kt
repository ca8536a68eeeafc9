package com.quareren.rummy.ui.manage_bank_accounts.adapter

import android.content.Context
import com.quareren.rummy.R
import com.quareren.rummy.databinding.BankAccountsItemsBinding
import com.quareren.rummy.extensions.onOneClick
import com.quareren.rummy.ui.manage_bank_accounts.model.GetBankDetailsInfo
import com.quareren.rummy.utils.EasyBindingAdapter

/**
 * Verified accounts in WithdrawActivity's "change account" sheet: one radio row each, [selectedIndex]
 * checked; a tap checks that row and passes its index to [onSelected].
 */
class BankAccountsAdapter(
    val context: Context,
    private var selectedIndex: Int,
    private val onSelected: (Int) -> Unit
) : EasyBindingAdapter<GetBankDetailsInfo, BankAccountsItemsBinding>(R.layout.bank_accounts_items) {

    override fun onBindViewHolder(holder: Holder<BankAccountsItemsBinding>, position: Int) {
        holder.binding.data = getItem(position)
        holder.binding.rbAccounts.isChecked = position == selectedIndex
        val select = {
            selectedIndex = holder.adapterPosition
            notifyDataSetChanged()
            onSelected(selectedIndex)
        }
        holder.binding.rbAccounts.onOneClick { select() }
        holder.binding.root.onOneClick { select() }
    }
}

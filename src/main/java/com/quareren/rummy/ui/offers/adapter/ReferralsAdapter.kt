/*
 * Shows referral rows by handing each ReferralDataInfo to the row binding's data variable. The
 * referral_items layout then decides how each field is displayed.
 */
package com.quareren.rummy.ui.offers.adapter

import android.content.Context
import com.quareren.rummy.R
import com.quareren.rummy.databinding.ReferralItemsBinding
import com.quareren.rummy.ui.offers.model.ReferralDataInfo
import com.quareren.rummy.utils.EasyBindingAdapter

class ReferralsAdapter(val context: Context) :
    EasyBindingAdapter<ReferralDataInfo, ReferralItemsBinding>(R.layout.referral_items) {

    override fun onBindViewHolder(holder: Holder<ReferralItemsBinding>, position: Int) {
        val item = getItemAt(position)
        holder.binding.setData(item)

    }
}

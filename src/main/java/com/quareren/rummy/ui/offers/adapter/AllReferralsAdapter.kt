/*
 * Binds ReferralDataInfo items into the all_referral_items row layout, showing the user name, the
 * masked mobile number and the formatted amount.
 */
package com.quareren.rummy.ui.offers.adapter

import android.content.Context
import com.quareren.rummy.R
import com.quareren.rummy.databinding.AllReferralItemsBinding
import com.quareren.rummy.ui.offers.model.ReferralDataInfo
import com.quareren.rummy.utils.EasyBindingAdapter

class AllReferralsAdapter(val context: Context)
    : EasyBindingAdapter<ReferralDataInfo, AllReferralItemsBinding>(R.layout.all_referral_items) {

    override fun onBindViewHolder(holder: Holder<AllReferralItemsBinding>, position: Int) {
        val userRow = getItemAt(position)
        holder.binding.userNameTv.text = userRow.userName
        holder.binding.mobileTv.text = userRow.maskMobile
        // The amount is shown with the rupee sign in front.
        holder.binding.amountTv.text = "\u20b9${userRow.amountFormated}"
    }
}

/*
 * Binds GetMyReferrals.Referrals items into the same all_referral_items row layout, filling in the
 * user name, the masked mobile number and an amount in points.
 */
package com.quareren.rummy.ui.offers.adapter

import android.content.Context
import com.quareren.rummy.R
import com.quareren.rummy.databinding.AllReferralItemsBinding
import com.quareren.rummy.ui.refer_earn.model.GetMyReferrals
import com.quareren.rummy.utils.EasyBindingAdapter

class AllReferralsAdapterNewPts(val context: Context)
    : EasyBindingAdapter<GetMyReferrals.Referrals, AllReferralItemsBinding>(R.layout.all_referral_items) {

    override fun onBindViewHolder(holder: Holder<AllReferralItemsBinding>, position: Int) {
        val userRow = getItemAt(position)
        holder.binding.userNameTv.text = userRow.username
        holder.binding.mobileTv.text = userRow.maskMobile
        // Point rows put the localized pts string after the amount instead of a currency sign in
        // front.
        holder.binding.amountTv.text = "${userRow.amountFormated} ${context.getString(R.string.pts)}"
    }
}

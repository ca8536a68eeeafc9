/*
 * Binds referral prize rows, one per ReferralPrize, writing each item's rank and prizes as text
 * through toString with no extra formatting or click handling.
 */
package com.quareren.rummy.ui_new.adapter

import android.content.Context
import com.quareren.rummy.R
import com.quareren.rummy.databinding.ReferralPrizesItemviewBinding
import com.quareren.rummy.ui_new.data.ReferralPrize
import com.quareren.rummy.utils.EasyBindingAdapter

class ReferralPrizesAdapter(var context: Context) :
    EasyBindingAdapter<ReferralPrize, ReferralPrizesItemviewBinding>(R.layout.referral_prizes_itemview) {

    override fun onBindViewHolder(holder: Holder<ReferralPrizesItemviewBinding>, position: Int) {
        val item = getItem(position)

        holder.binding.rank.text = item.rank.toString()
        holder.binding.prizes.text = item.prizes.toString()
    }

}

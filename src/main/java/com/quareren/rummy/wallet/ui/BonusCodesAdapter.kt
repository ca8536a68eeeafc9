/*
 * Binds each BonusCode to an item row showing its percentage, code and description. A tap on a row
 * is reported through the onBonusCodeApplied callback supplied by the owning screen.
 */
package com.quareren.rummy.wallet.ui

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import com.quareren.rummy.common.base.BaseAdapter
import com.quareren.rummy.extensions.onOneClick
import com.quareren.rummy.databinding.ItemBonusCodesBinding
import com.quareren.rummy.wallet.data.BonusCode

class BonusCodesAdapter(val context: Context, val onBonusCodeApplied: (BonusCode) -> Unit): BaseAdapter<BonusCode, ItemBonusCodesBinding>() {
    override fun bindView(item: BonusCode, binding: ItemBonusCodesBinding, position: Int) {
        with(binding) {
            // The percentage gets a trailing sign, so 10 is shown as "10%".
            tvCouponPercentOff.text = "${item.percentage}%"
            tvCouponHeading.text = item.code.toString()
            tvCouponBody.text = item.description.toString()

            // Each bind sets a new listener, so a recycled row reports the item it now shows.
            rlCouponItem.onOneClick {
                onBonusCodeApplied(item)
            }
        }
    }

    override fun getViewBinding(inflater: LayoutInflater, parent: ViewGroup) =
        ItemBonusCodesBinding.inflate(inflater, parent, false)
}

/*
 * Binds each level row to its name and claim state, and passes the row's item to the listener when
 * its claim button is tapped. Each bind first restores a default look, then the item's status
 * chooses one of two overrides.
 */
package com.quareren.rummy.ui.subscription.adapter

import android.view.View
import com.quareren.rummy.R
import com.quareren.rummy.databinding.ItemLevelBinding
import com.quareren.rummy.extensions.onOneClick
import com.quareren.rummy.ui.subscription.model.CardDetails
import com.quareren.rummy.utils.EasyBindingAdapter

class JaxLevelAdapter(private val listener: ItemClicked) :
    EasyBindingAdapter<CardDetails, ItemLevelBinding>(R.layout.item_level){
    interface ItemClicked {
        fun onItemClicked(item: CardDetails)
    }

    override fun onBindViewHolder(holder: Holder<ItemLevelBinding>, position: Int) {

        val item = getItem(position)
        holder.binding.tvLevel.text = item.level_name
        // Rows are recycled, so the claimed overlay, full image opacity, visible button and
        // cleared click action are reset before the status is checked. Otherwise a reused row
        // could keep another level's state.
        holder.binding.rlClaimed.visibility = View.GONE
        holder.binding.appCompatImageView.alpha = 1f
        holder.binding.btnClaimLevelNow.visibility = View.VISIBLE
        holder.binding.btnClaimLevelNow.setOnClickListener(null)
        // An empty status, or any status other than the two below, leaves the button visible but
        // with no click action.
        if (item.status.isNotEmpty()){
            if (item.status == "CLAIMED"){
                holder.binding.claimedAmount.text = "\u20B9".plus(item.level_cashback)
                holder.binding.rlClaimed.visibility = View.VISIBLE
                holder.binding.appCompatImageView.alpha = 0.2f
                holder.binding.ivLock.setImageResource(R.drawable.lock_open)
                holder.binding.btnClaimLevelNow.visibility = View.GONE

            }
            else if (item.status == "CAN_CLAIM"){
                holder.binding.btnClaimLevelNow.setBackgroundResource(R.drawable.button_background)
                holder.binding.btnClaimLevelNow.onOneClick {
                    listener.onItemClicked(item)
                }
            }

        }
    }
}

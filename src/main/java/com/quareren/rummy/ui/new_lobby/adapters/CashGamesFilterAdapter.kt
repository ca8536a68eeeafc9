/*
 * Shows a row of filter labels with exactly one marked as selected, starting with the first.
 * Tapping a different label records its position in defaultSelectedPosition, passes the item's raw
 * string to onFilterClicked and redraws every row. When fromCash is true, some items are shown
 * under a different label, but the callback still receives the original string.
 */
package com.quareren.rummy.ui.new_lobby.adapters

import android.content.Context
import com.quareren.rummy.R
import com.quareren.rummy.databinding.CashGamesFilterBinding
import com.quareren.rummy.extensions.onOneClick
import com.quareren.rummy.utils.EasyBindingAdapter

class CashGamesFilterAdapter(
    val context: Context,
    val onFilterClicked: (String) -> Unit,
    val fromCash:Boolean
) :
    EasyBindingAdapter<String, CashGamesFilterBinding>(R.layout.cash_games_filter) {
    var defaultSelectedPosition = 0

    override fun onBindViewHolder(holder: Holder<CashGamesFilterBinding>, position: Int) {
        val item = getItemAt(position)
        if(fromCash)
        {
            // For example, the item "Pools" is shown as "101 Pool", while tapping it still sends
            // "Pools" to onFilterClicked.
            if (item=="Pools")
            {
                holder.binding.tvFilter.text = "101 Pool"
            }else if (item=="Deals")
            {
                holder.binding.tvFilter.text = "BO2"
            }else
            {
                holder.binding.tvFilter.text = item
            }
        }else
        {
            holder.binding.tvFilter.text = item
        }

        holder.binding.tvFilter.isSelected =
            defaultSelectedPosition == holder.adapterPosition
        holder.binding.root.onOneClick {
            // Tapping the label that is already selected does nothing, so a selection can be
            // changed but never cleared.
            if (defaultSelectedPosition != position) {
                defaultSelectedPosition = position
                onFilterClicked(item)
                // A full redraw is needed so the previously selected row also rebinds and loses
                // its selected state.
                notifyDataSetChanged()
            }

        }

         if (item=="Only")
        {
            holder.binding.tvFilter.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_tickets_white,0,0,0)
        }
        else
        {
            // The icon is cleared explicitly because a recycled row could still carry it from an
            // earlier "Only" item.
            holder.binding.tvFilter.setCompoundDrawablesWithIntrinsicBounds(0,0,0,0)
        }

    }


}

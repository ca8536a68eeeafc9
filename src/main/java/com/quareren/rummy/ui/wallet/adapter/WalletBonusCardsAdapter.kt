/*
 * Shows bonus offers as selectable cards, with a green border on the chosen card and a white one
 * on the rest. One index is shared by the click handler, setSelection and clearSelection, and each
 * change redraws every card so the old border is cleared. When removeHaveACoupon is false, the
 * last card is drawn as a coupon entry instead of an offer.
 */
package com.quareren.rummy.ui.wallet.adapter

import android.content.Context
import android.view.View
import com.quareren.rummy.R
import com.quareren.rummy.databinding.WalletBonusCardsBinding
import com.quareren.rummy.extensions.diffChecker
import com.quareren.rummy.extensions.onOneClick
import com.quareren.rummy.ui.offers.model.BonusCodes
import com.quareren.rummy.utils.EasyBindingAdapter

class WalletBonusCardsAdapter(
    val context: Context,
    val removeHaveACoupon: Boolean = true,
    val onBonusItemClicked: (BonusCodes, Boolean) -> Unit,
) : EasyBindingAdapter<BonusCodes, WalletBonusCardsBinding>(
    R.layout.wallet_bonus_cards, diffChecker { old, new ->
        old.bonus_config_id == new.bonus_config_id
    }
) {
    // -1 matches no position, so no card gets the green border.
    var lastCheckedPosition = -1

    fun clearSelection() {
        lastCheckedPosition = -1
        currentList.forEachIndexed { index, item ->
            notifyItemChanged(index)
        }
    }

    fun setSelection(lastCheckedPosition: Int, bonusCodes: BonusCodes) {
        // The callback fires before the index changes, so at that moment the old selection is
        // still stored.
        onBonusItemClicked(bonusCodes, false)
        this.lastCheckedPosition = lastCheckedPosition
        currentList.forEachIndexed { index, item ->
            notifyItemChanged(index)
        }
    }

    override fun onBindViewHolder(holder: EasyBindingAdapter.Holder<WalletBonusCardsBinding>, position: Int) {
        val binding = holder.binding
        val item = getItemAt(position)
        binding.data = item

        // Purchase offers hide both the amount and the plus sign.
        if (item.is_purchase) {
            binding.tvAmountToGet.visibility = View.GONE
            binding.tvPlusIcon.visibility = View.GONE
        } else {
            binding.tvAmountToGet.visibility = View.VISIBLE
        }

        binding.rlWalletbonusc.background =
            if (position == lastCheckedPosition) context.getDrawable(R.drawable.green_border_5dp) else context.getDrawable(
                R.drawable.white_border_5dp_2
            )

        // The last card acts as the "have a coupon" entry unless it is removed
        if (!removeHaveACoupon && position == (itemCount - 1)) {
            binding.tvAmountToGet.visibility = View.GONE
            binding.tvPlusIcon.visibility = View.GONE
            binding.tvTickets.visibility = View.GONE
            binding.tvCouponAmount.visibility = View.GONE
            binding.rb1.visibility = View.GONE
            binding.tvHaveCoupons.visibility = View.VISIBLE
        } else {
            binding.tvHaveCoupons.visibility = View.GONE
            binding.rb1.visibility = View.GONE
        }

        binding.root.onOneClick {
            onBonusItemClicked(item, false)
            // The position is the one captured when this card was bound, and all cards are
            // notified so the previously chosen one loses its green border.
            lastCheckedPosition = position
            currentList.forEachIndexed { index, item ->
                notifyItemChanged(index)
            }
        }

    }
}

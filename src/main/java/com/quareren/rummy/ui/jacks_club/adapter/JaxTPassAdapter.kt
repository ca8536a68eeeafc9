/*
 * Renders tournament passes as checkbox rows showing a price or free tag, and either a discount
 * percentage or the pass value and validity. A tap is accepted only when the user is neither
 * subscribed nor joined. It rewrites isChecked across the whole current list, reports one position
 * to the ItemClicked listener and redraws every row. With the discount pass active, the first pass
 * acts as a fallback that is checked again whenever the tapped pass ends up unchecked.
 */
package com.quareren.rummy.ui.jacks_club.adapter

import android.annotation.SuppressLint
import android.graphics.Color
import androidx.core.text.parseAsHtml
import androidx.core.view.isVisible
import com.quareren.rummy.R
import com.quareren.rummy.databinding.JaxTpassItemviewBinding
import com.quareren.rummy.extensions.convertTorounded
import com.quareren.rummy.extensions.onOneClick
import com.quareren.rummy.ui.jacks_club.model.PassInfo
import com.quareren.rummy.utils.EasyBindingAdapter

/**
 * entryPrice is the undiscounted fee behind the struck-through price and the discount percentage.
 * The flags are fixed for the adapter's life, so the row behaviour they select cannot change
 * without a new adapter.
 */
class JaxTPassAdapter(private val isDiscountPassActive: Boolean = false,
                      private val isUserSubscribed: Boolean,
                      private val isUserJoined: Boolean = false,
                      private val listener: ItemClicked,
                      private val entryPrice : Double) :
    EasyBindingAdapter<PassInfo, JaxTpassItemviewBinding>(R.layout.jax_tpass_itemview) {

    private var prevSelected = -1

    /**
     * Tag tints cycle by position modulo the list size, so position 4 takes index 1.
     */
    private val colorList = listOf("#0E72AD", "#FF6B00", "#563183")


    interface ItemClicked {
        fun onItemClicked(position: Int)
    }

    @SuppressLint("SetTextI18n")
    override fun onBindViewHolder(
        holder: Holder<JaxTpassItemviewBinding>, position: Int
    ) {
        val item = getItemAt(position)

        holder.binding.root.onOneClick {
            if (!isUserSubscribed && !isUserJoined) {
                // Under an active discount, tapping the first row keeps it checked rather than
                // toggling it off.
                if (isDiscountPassActive && position == 0) {
                    item.isChecked = true
                }
                else if (isDiscountPassActive && item.isChecked) {
                    currentList[0].isChecked = true
                    item.isChecked = !item.isChecked
                }
                else {
                    item.isChecked = !item.isChecked
                }

                // With a discount, a checked tap clears every other row, the first included, and
                // an unchecked tap checks the first again. Without a discount every other row is
                // cleared, so at most one pass stays checked and possibly none.
                currentList.forEachIndexed { index, info ->
                    if (isDiscountPassActive) {
                        if (!item.isChecked) {
                            currentList[0].isChecked = true
                        } else {
                            if (index != position) {
                                info.isChecked = false
                            }
                        }
                    } else {
                        if (index != position) {
                            info.isChecked = false
                        }
                    }
                }

                // Only the first pass in the list decides which position is reported
                currentList.firstOrNull()?.let { passInfo ->
                    if (isDiscountPassActive && passInfo.isChecked) {
                        // If the first pass ends up checked, its passPosition is reported instead
                        // of the tapped index.
                        listener.onItemClicked(passInfo.passPosition)
                    } else {
                        listener.onItemClicked(position)
                    }
                }
                // A full refresh is needed because the loop above may have changed the check state
                // of rows other than this one.
                notifyDataSetChanged()
            }
        }

        holder.binding.tvPassName.text = item.passName
        holder.binding.rlItemViewParent.isVisible = true
        holder.binding.tvGamesText.isVisible = false

        if (item.isChecked) {
            holder.binding.aivPassImage.setImageResource(R.drawable.ic_checkbox_active)
        } else {
            holder.binding.aivPassImage.setImageResource(R.drawable.ic_checkbox_inactive)
        }

        holder.binding.tvPassExtraInfo.isVisible = false
        holder.binding.tvPassExtraInfo.background.setTint(
            Color.parseColor(
                colorList[position % colorList.size]
            )
        )
        holder.binding.tvFreePassTag.background.setTint(
            Color.parseColor(colorList[position % colorList.size])
        )
        holder.binding.rlItemViewParent.alpha = 1.0f
        // Precedence reads this as subscribed, or joined and not the first row. For a joined user
        // only row 0 stays visible, and the next check dims it to 0.4.
        if (isUserSubscribed || position != 0 && isUserJoined) holder.binding.rlItemViewParent.alpha =
            0.0f
        if (isUserJoined && !(holder.binding.rlItemViewParent.alpha == 0.0f)) {
            holder.binding.rlItemViewParent.alpha = 0.4f
        }

        if (item.price == 0.0 && (item.tourneyDiscountAmount <= 0)) {
            holder.binding.rlUtilizedGamesWrapper.isVisible = false
            holder.binding.tvFreePassTag.isVisible = true
        } else {
            holder.binding.rlUtilizedGamesWrapper.isVisible = true
            holder.binding.tvFreePassTag.isVisible = false
            holder.binding.tvPassPrice.text = "₹${item.price.convertTorounded()}"
        }

        // A positive tourneyDiscountAmount is shown as the discounted fee beside entryPrice struck
        // through. The percentage truncates the saving: entryPrice 500 with 400 gives 100 - 80 =
        // "20% OFF".
        holder.binding.tvPassDetails.text = if (item.tourneyDiscountAmount > 0) {
            holder.binding.tvPassPrice.text =
                ("<strike><font color='gray'>" + "₹" + "${ entryPrice.convertTorounded() }" + "</font></strike>" + " " + "₹" + "${item.tourneyDiscountAmount.convertTorounded()}").parseAsHtml()
            "${(100 - (item.tourneyDiscountAmount.div(entryPrice).times(100))).toInt()}% OFF on this Tournament"
        } else {
            "Tournaments Worth ₹${item.passValue.convertTorounded()} Free | ${item.validity} Days Validity"
        }
    }
}

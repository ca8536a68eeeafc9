/*
 * Binds bonus-code coupon cards. Each row gets a tint chosen by its position, and its instant
 * badge and percentage come from the first bonus_details entry. The code text is rendered as HTML
 * and the description depends on the stored language. Tapping the card is redirected to the apply
 * button, so both paths end in the single itemClicked callback with the bound item.
 */
package com.quareren.rummy.ui_new.adapter

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Color
import android.view.View
import androidx.core.text.HtmlCompat
import com.quareren.rummy.R
import com.quareren.rummy.databinding.NewWalletBonusCardsRewamp2Binding
import com.quareren.rummy.extensions.onOneClick
import com.quareren.rummy.extensions.performClicked
import com.quareren.rummy.extensions.retrievePermanentString
import com.quareren.rummy.extensions.toDecimalFormat
import com.quareren.rummy.ui.offers.model.BonusCodes
import com.quareren.rummy.utils.EasyBindingAdapter

class PromoCodeAdapter(var context: Context,var itemClicked: (BonusCodes) -> Unit) :
    EasyBindingAdapter<BonusCodes, NewWalletBonusCardsRewamp2Binding>(R.layout.new_wallet_bonus_cards_rewamp_2) {

    @SuppressLint("SetTextI18n")
    override fun onBindViewHolder(
        holder: Holder<NewWalletBonusCardsRewamp2Binding>,
        position: Int
    ) {

        val color = arrayOf("#FFD769", "#8EBEFF", "#B7E0B0", "#FFD2A8")
        // Positions cycle through the four tints. For position 5, 5 % 4 = 1 selects the second
        // color, while positions 0 to 3 use their own index.
        var currentItem = position
        if (position > color.size - 1) {
            currentItem = position % color.size
        }

        val item = getItemAt(position)

        holder.binding.rlCouponItem.background.setTint(Color.parseColor(color[currentItem]))
        holder.binding.vPercentOffBack.background.setTint(Color.parseColor(color[currentItem]))
        // bonus_details must have at least one entry. The instant badge is shown
        // only when nothing is issued and the usable percentage is positive.
        if (item.bonus_details[0].issued_bonus_percentage == 0.0
            && item.bonus_details[0].usable_bonus_perncetage > 0.0
        ) {
            holder.binding.tvInstantCoupon.visibility = View.VISIBLE
        } else {
            holder.binding.tvInstantCoupon.visibility = View.GONE
        }
        holder.binding.tvCouponHeading.text =
            HtmlCompat.fromHtml(item.bonus_code, HtmlCompat.FROM_HTML_MODE_LEGACY)
        // The Hindi description is used only when the stored language equals "hi"; any other value
        // shows the default description.
        holder.binding.tvCouponBody.text = if (retrievePermanentString("SELECTED_LANGUAGE") == "hi") {
            item.hin_bonus_description1
        } else {
            item.bonus_description1
        }
        // The figure shown is the sum of the usable and issued percentages, formatted and followed
        // by a % sign.
        holder.binding.tvCouponPercentOff.text = toDecimalFormat(
            item.bonus_details[0].usable_bonus_perncetage + item.bonus_details[0].issued_bonus_percentage
        ) + "%"

        holder.binding.rlCouponItem.onOneClick {
            // Forwarding the card click to the button keeps the call to itemClicked in one place.
            holder.binding.btnApplyCode.performClicked()

        }

        holder.binding.btnApplyCode.onOneClick {
            itemClicked.invoke(item)
        }

    }
}

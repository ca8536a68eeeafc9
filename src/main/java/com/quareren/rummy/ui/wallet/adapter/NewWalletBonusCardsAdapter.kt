/*
 * Shows bonus cards, treating two items as the same card when their bonus_config_id matches. Each
 * card's code is written in green HTML, and its description is in Hindi when the stored language
 * is "hi". Selecting a card, by tapping apply or through setSelection, reports it with
 * isBestOffers false, stores its index in lastCheckedPosition and rebinds every row.
 * clearSelection resets the index and also rebinds every row.
 */
package com.quareren.rummy.ui.wallet.adapter

import android.annotation.SuppressLint
import android.content.Context
import com.quareren.rummy.R
import com.quareren.rummy.databinding.NewWalletBonusCardsBinding
import com.quareren.rummy.extensions.diffChecker
import com.quareren.rummy.extensions.onOneClick
import com.quareren.rummy.extensions.retrievePermanentString
import com.quareren.rummy.ui.offers.model.BonusCodes
import com.quareren.rummy.utils.EasyBindingAdapter
import androidx.core.text.HtmlCompat

class NewWalletBonusCardsAdapter(val context: Context, val removeHaveACoupon:Boolean = true , val onBonusItemClicked: (data: BonusCodes, isBestOffers: Boolean) -> Unit, val onInfoClicked: (data: BonusCodes) -> Unit) :  EasyBindingAdapter<BonusCodes, NewWalletBonusCardsBinding>(R.layout.new_wallet_bonus_cards,
    diffChecker { old, new -> old.bonus_config_id == new.bonus_config_id}){

    // -1 means no card is selected.
    var lastCheckedPosition:Int = -1

    @SuppressLint("SetTextI18n")
    override fun onBindViewHolder(holder: Holder<NewWalletBonusCardsBinding>, position: Int) {
        val data = getItemAt(position)
        holder.binding.data = data

        // HtmlCompat parses the font tag in legacy mode, so only the code itself is coloured.
        val source = "${context.resources.getString(R.string.code)}: <font color='#72bd4d'>${data.bonus_code}</font>"
        holder.binding.tvBonusCode.text = HtmlCompat.fromHtml(source, HtmlCompat.FROM_HTML_MODE_LEGACY)

        // Any stored language other than "hi" falls back to the default description.
        val bonusDesc = if (retrievePermanentString("SELECTED_LANGUAGE")=="hi") data.hin_bonus_description1 else data.bonus_description1
        holder.binding.tvBonusDesc.text = bonusDesc

        holder.binding.btnApplyCode.onOneClick {
            onBonusItemClicked(data, false)
            lastCheckedPosition = position
            // The stored position is the one captured at bind time. Every row is notified so all
            // cards rebind after the selection moves.
            currentList.forEachIndexed { index, _ ->
                notifyItemChanged(index)
            }
        }
    }

    fun setSelection(lastCheckedPosition: Int, bonusCodes: BonusCodes) {
        onBonusItemClicked(bonusCodes, false)
        this.lastCheckedPosition = lastCheckedPosition
        currentList.forEachIndexed { index, _ ->
            notifyItemChanged(index)
        }
    }
    fun clearSelection() {
        lastCheckedPosition = -1
        currentList.forEachIndexed { index, _ ->
            notifyItemChanged(index)
        }
    }
}

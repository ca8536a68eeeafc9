/*
 * Binds a list of token purchases, each showing its points, purchase key and games played, plus an
 * expand arrow. The arrow toggles either a nested per-game list or a fallback message. The
 * expanded state lives only in a local of each bind, so rebinding a recycled row collapses it.
 * Rows with details get a fresh JaxUserTokenHistoryInnerAdapter holding that purchase's details
 * and its total game count.
 */
package com.quareren.rummy.ui.jacks_club.adapter

import androidx.core.view.isVisible
import com.quareren.rummy.R
import com.quareren.rummy.databinding.TokensHistoryJaxRvlayoutBinding
import com.quareren.rummy.extensions.toDecimalFormat
import com.quareren.rummy.ui.jacks_club.model.TokensHistoryModel
import com.quareren.rummy.utils.EasyBindingAdapter

class JaxUserTokenHistoryAdapter : EasyBindingAdapter<TokensHistoryModel.TokenHistoryInfo, TokensHistoryJaxRvlayoutBinding>
    (R.layout.tokens_history_jax_rvlayout) {

    var totalEntries = 0
    var totalTokens = 0
    var gameTokens = 0

    override fun onBindViewHolder(holder: Holder<TokensHistoryJaxRvlayoutBinding>, position: Int) {
        val item = getItem(position)
        var isExpand = false
        // The arrow and inner list are reset before binding because the row may be recycled from
        // an expanded purchase.
        holder.binding.flJaxHistoryExpand.rotation = 0f
        holder.binding.cvJaxHistoryInnerList.isVisible = false

        holder.binding.balanceTV.text = "₹${item.jaxpoints.toDecimalFormat()}"
        holder.binding.entryNoTv.text = "${item.purchasekey}"
        // Games played counts only consumed tokens, e.g. 100 total, 20 pending and 10 expired at
        // token_value 10 show 7.
        holder.binding.tvTotalGamePlayed.text = "${((item.totaltokens - item.pending_tokens - item.expired_tickets)/item.token_value)}"

        if (item.details.isNotEmpty()) {

            holder.binding.flJaxHistoryExpand.setOnClickListener {
                if (!isExpand) {
                    isExpand = true
                    holder.binding.cvJaxHistoryInnerList.isVisible = true
                    holder.binding.flJaxHistoryExpand.rotation = 180f
                } else {
                    isExpand = false
                    holder.binding.cvJaxHistoryInnerList.isVisible = false
                    holder.binding.flJaxHistoryExpand.rotation = 0f
                }
            }

            // Total games counts every token of the purchase, so the same example gives 10.
            val totalGames = ((item.totaltokens/item.token_value))

            holder.binding.tokenHistoryInnerRV.adapter = JaxUserTokenHistoryInnerAdapter(totalGames).also { adapter ->
                adapter.submitList(item.details)
            }
            holder.binding.tokenHistoryInnerRV.isVisible = true
            holder.binding.negativeTv1.isVisible = false
        } else {
            // Without details the arrow toggles negativeTv1 instead of the nested list, which
            // stays hidden.
            holder.binding.tokenHistoryInnerRV.isVisible = false
            holder.binding.negativeTv1.isVisible = false
            holder.binding.flJaxHistoryExpand.setOnClickListener {
                if (!isExpand) {
                    isExpand = true
                    holder.binding.negativeTv1.isVisible = true
                    holder.binding.flJaxHistoryExpand.rotation = 180f
                } else {
                    isExpand = false
                    holder.binding.negativeTv1.isVisible = false
                    holder.binding.flJaxHistoryExpand.rotation = 0f
                }
            }
        }
    }
}

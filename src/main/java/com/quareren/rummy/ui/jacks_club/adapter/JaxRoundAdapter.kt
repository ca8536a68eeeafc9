/*
 * Shows purchased rounds, each with how many games were played out of the total. The caller must
 * use the four-argument submitList so that the token settings are set before rows bind. Every row
 * click fires the same callback, which receives no item.
 */
package com.quareren.rummy.ui.jacks_club.adapter

import com.quareren.rummy.R
import com.quareren.rummy.databinding.JaxRoundItemBinding
import com.quareren.rummy.extensions.onOneClick
import com.quareren.rummy.ui.tournys.models.JaxRoundInfo
import com.quareren.rummy.utils.EasyBindingAdapter

class JaxRoundAdapter(val onItemCLicked: () -> Unit) :
    EasyBindingAdapter<JaxRoundInfo, JaxRoundItemBinding>(
        R.layout.jax_round_item
    ) {
    var maxUsagePerUser = 0
    var totalTokens = 0
    var gameTokens = 0

    override fun onBindViewHolder(holder: Holder<JaxRoundItemBinding>, position: Int) {
        val item = getItem(position)
        holder.binding.round = item
        item.purchase_key?.let {
            holder.binding.roundNoTV.text = "${it}"
        }
        // Integer division, so gameTokens must be non-zero before any bind. For totalTokens 100,
        // gameTokens 20 and item.tokens 60, the row shows "2/5", and remainders are dropped.
        val totalGames = totalTokens / gameTokens
        val playedGames = (totalTokens - item.tokens) / gameTokens
        val gameCount = "$playedGames/$totalGames"
        holder.binding.tvGamesCount.text = gameCount
        holder.binding.root.onOneClick { onItemCLicked() }
    }

    fun submitList(
        list: MutableList<JaxRoundInfo>?,
        maxUsagePerUser: Int,
        totalTokens: Int,
        gameTokens: Int
    ) {
        // These are assigned before super.submitList so that binds caused by the new list read the
        // new values.
        this.maxUsagePerUser = maxUsagePerUser
        this.totalTokens = totalTokens
        this.gameTokens = gameTokens
        super.submitList(list)
    }
}

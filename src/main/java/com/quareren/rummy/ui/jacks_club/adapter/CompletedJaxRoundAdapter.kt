/*
 * Lists completed rounds, binding each to the jax_round_item layout and forwarding any row tap to
 * the constructor callback. submitList stores the token totals in fields that each bind reads to
 * build the games-played ratio.
 */
package com.quareren.rummy.ui.jacks_club.adapter

import android.annotation.SuppressLint

import com.quareren.rummy.R
import com.quareren.rummy.databinding.JaxRoundItemBinding
import com.quareren.rummy.extensions.onOneClick
import com.quareren.rummy.ui.tournys.models.JaxRoundInfo
import com.quareren.rummy.utils.EasyBindingAdapter

class CompletedJaxRoundAdapter(val onItemCLicked: () -> Unit) :
    EasyBindingAdapter<JaxRoundInfo, JaxRoundItemBinding>(R.layout.jax_round_item) {

    var totalTokens: Int = 0
    var gameTokens: Int = 0

    @SuppressLint("SetTextI18n")
    override fun onBindViewHolder(holder: Holder<JaxRoundItemBinding>, position: Int) {
        val item = getItem(position)
        holder.binding.round = item

        item.purchase_key?.let { key ->
            holder.binding.roundNoTV.text = key.toString()
        }

        // Games played are the tokens neither left nor expired, divided by tokens per game. For
        // example, total 100, per game 10, tokens 30 and expired 10 give "6/10". gameTokens must
        // be nonzero, since integer division by zero throws.
        val gameProgress =
            "${(totalTokens - item.tokens - item.expired_tokens) / gameTokens}/${totalTokens / gameTokens}"
        holder.binding.tvGamesCount.text = gameProgress
        holder.binding.root.onOneClick { onItemCLicked() }

    }

    /**
     * Sets the totals before passing on the list, so the binds it triggers use the new values.
     */
    fun submitList(list: List<JaxRoundInfo>?, totalTokens: Int, gameTokens: Int) {
        this.totalTokens = totalTokens
        this.gameTokens = gameTokens
        super.submitList(list)
    }
}

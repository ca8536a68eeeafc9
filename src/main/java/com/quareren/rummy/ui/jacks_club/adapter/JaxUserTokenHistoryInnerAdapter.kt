/*
 * Binds one row per game of a token purchase, numbering rows from 1 by position and showing the
 * status, formatted creation date and points won.
 */
package com.quareren.rummy.ui.jacks_club.adapter

import android.graphics.Color
import com.quareren.rummy.R
import com.quareren.rummy.databinding.JaxTokensHistoryRvitemBinding
import com.quareren.rummy.extensions.formatDate
import com.quareren.rummy.extensions.toDecimalFormat
import com.quareren.rummy.ui.jacks_club.model.TokensHistoryModel
import com.quareren.rummy.utils.EasyBindingAdapter

class JaxUserTokenHistoryInnerAdapter(val totalGames: Int) : EasyBindingAdapter<TokensHistoryModel.HistoryData, JaxTokensHistoryRvitemBinding>(R.layout.jax_tokens_history_rvitem) {
    override fun onBindViewHolder(holder: Holder<JaxTokensHistoryRvitemBinding>, position: Int) {
        val item = getItem(position)

        holder.binding.tvGames.text = "${position + 1}"
        holder.binding.tvStatus.text = item.status

        // The status must equal "WON" exactly to get the highlight colour. Every other status
        // resets the colour to white, so recycled rows don't keep the highlight.
        if (item.status == "WON") {
            holder.binding.tvStatus.setTextColor(Color.parseColor("#9bd65e"))
        } else {
            holder.binding.tvStatus.setTextColor(Color.parseColor("#FFFFFF"))
        }

        holder.binding.timeTv.text = formatDate(item.creation_date)
        holder.binding.wonTv.text = item.jaxpoints.toDecimalFormat()
    }
}

/*
 * Lists the prize split of a special leaderboard, one row per WinDistribution. The layout takes
 * the whole item through setPoolPrice, and this code only adjusts the prize and bonus views.
 */
package com.quareren.rummy.ui.special_leaderboard.adapter

import android.view.View
import com.quareren.rummy.R
import com.quareren.rummy.databinding.SpecialLbWinnerListItemsBinding
import com.quareren.rummy.extensions.diffChecker
import com.quareren.rummy.extensions.toDecimalFormat
import com.quareren.rummy.ui.special_leaderboard.model.SpecialLeaderboardDetails
import com.quareren.rummy.utils.EasyBindingAdapter

/**
 * diffChecker treats two entries as the same item when their rankString matches, so rank labels
 * should be unique within a list.
 */
class SpecialLBWinDistributionAdapter() :
    EasyBindingAdapter<SpecialLeaderboardDetails.WinDistribution, SpecialLbWinnerListItemsBinding>(
        R.layout.special_lb_winner_list_items, diffChecker { old, new ->
            old.rankString == new.rankString
        }
    ) {


    override fun onBindViewHolder(
        holder: EasyBindingAdapter.Holder<SpecialLbWinnerListItemsBinding>,
        position: Int,
    ) {
        getItemAt(position).let { winner ->
            holder.binding.setPoolPrice(winner)

            // A null prizeMoney counts as 0.0, so rows with no prize or a zero prize hide the
            // prize view.
            when ((winner.prizeMoney ?: 0.0) > 0.0) {
                true -> {
                    holder.binding.prize.visibility = View.VISIBLE
                }

                else -> {
                    holder.binding.prize.visibility = View.GONE
                }
            }
            holder.binding.prize.text = "\u20b9${winner.prizeMoney?.toDecimalFormat()}"

            // The issued-bonus view is hidden on every row, whatever the item holds.
            holder.binding.tvIssuedBonus.visibility = View.GONE

        }
    }
}

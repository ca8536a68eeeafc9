/*
 * Binds prize pool rank ranges into rows. Each row shows a single rank or a rank range, the cash,
 * and an optional usable bonus and ticket count. Each optional value has its own plus-sign view,
 * which is shown or hidden together with it. Only the layout is passed to the base adapter here,
 * with no id-based diff checker.
 */
package com.quareren.rummy.ui.refer_earn.view

import android.view.View
import com.quareren.rummy.R
import com.quareren.rummy.databinding.ReferralPrizePoolRankItemsBinding
import com.quareren.rummy.ui.refer_earn.model.ReferralPrizePoolInfo
import com.quareren.rummy.utils.EasyBindingAdapter

class ReferralPrizePoolRankAdapter() : EasyBindingAdapter<ReferralPrizePoolInfo, ReferralPrizePoolRankItemsBinding>(
    R.layout.referral_prize_pool_rank_items) {

    override fun onBindViewHolder(
        binding: Holder<ReferralPrizePoolRankItemsBinding>, position: Int) {
        val data = getItemAt(position)

        binding.binding.apply {
            // Equal start and end ranks give "Rank 1", while a start of 4 and an end of 10 give
            // "Rank 4 - 10".
            tvRank.text = if (data.startRank == data.endRank) "Rank " + data.startRank else "Rank " + data.startRank + " - " + data.endRank
            tvReferralCash.text = "${data.getFormattedCash()}"
            tvReferralBonus.apply {
                if (data.usableBonus > 0) {
                    visibility = View.VISIBLE
                    tvFirstPlusSign.visibility = View.VISIBLE
                    text = "${data.getFormattedUsableBonus()}"
                } else {
                    visibility = View.GONE
                    tvFirstPlusSign.visibility = View.GONE
                }
            }
            tvReferralTickets.apply {
                if (data.tickets > 0) {
                    visibility = View.VISIBLE
                    tvSecondPlusSign.visibility = View.VISIBLE
                    text = "${data.tickets}"
                } else {
                    visibility = View.GONE
                    tvSecondPlusSign.visibility = View.GONE
                }
            }

            // Only the last row hides its divider: with 5 items, position 4 has none.
            viewDivider.visibility = if (position == currentList.size - 1) View.GONE else View.VISIBLE
        }
    }
}

/*
 * Shows referral leaderboard rows: each item's rank, user name, formatted cash and bonus, and
 * ticket count are bound into the row layout, and rows are matched by id when the list changes.
 */
package com.quareren.rummy.ui.refer_earn.view

import android.content.Context
import android.view.View
import com.quareren.rummy.R
import com.quareren.rummy.databinding.ReferralLeaderboardItemsBinding
import com.quareren.rummy.extensions.diffChecker
import com.quareren.rummy.extensions.onOneClick
import com.quareren.rummy.ui.refer_earn.model.ReferralLeaderBoardInfo
import com.quareren.rummy.utils.EasyBindingAdapter

class ReferralLeaderBoardAdapter(
    val context: Context,
    val onItemClicked: (ReferralLeaderBoardInfo) -> Unit
) : EasyBindingAdapter<ReferralLeaderBoardInfo, ReferralLeaderboardItemsBinding>(
    R.layout.referral_leaderboard_items, diffChecker({ old , new -> old.id == new.id}), {it.footer}) {

    override fun onBindViewHolder(binding: Holder<ReferralLeaderboardItemsBinding>, position: Int) {
        val data = getItemAt(position)
        binding.binding.apply {
            // A rank of 5 shows as "#5".
            tvRankNumber.text = "#"  + data.rank
            tvUserName.text = data.user_name
            tvReferralMoney.text = data.getFormattedCash()
            tvReferralBonus.text = data.getFormattedBonus()

            tvReferralTickets.apply {
                // Tickets of zero or less hide the view, and 3 tickets show as "+3". Both branches
                // set the visibility so that a reused row never keeps the state of the item it
                // showed before.
                if (data.tickets > 0) {
                    visibility = View.VISIBLE
                    text = "+" + data.tickets
                } else {
                    visibility = View.GONE
                }
            }

        }

        binding.itemView.onOneClick {
        }
    }
}

/*
 * Binds each prize row of a tournament win distribution, showing the prize amount, an optional
 * issued bonus and an optional free entry label. The diffChecker is keyed on rankString, and the
 * freeEntryWinningsInAdapter flag is set from outside and read each time a row is bound.
 */
package com.quareren.rummy.ui.tournys.adapters

import android.view.View
import com.quareren.rummy.R
import com.quareren.rummy.databinding.TournysWinnerListItemsBinding
import com.quareren.rummy.extensions.diffChecker
import com.quareren.rummy.extensions.toDecimalFormat
import com.quareren.rummy.ui.tournys.models.WinDistributions
import com.quareren.rummy.utils.EasyBindingAdapter

class TournamentsWinDistributionAdapter : EasyBindingAdapter<WinDistributions, TournysWinnerListItemsBinding>(
    R.layout.tournys_winner_list_items,
    diffChecker { t, t2 -> t.rankString == t2.rankString }
) {

    // A change to this flag reaches only rows that are bound again afterwards.
    var freeEntryWinningsInAdapter = false
    override fun onBindViewHolder(holder: Holder<TournysWinnerListItemsBinding>, position: Int) {
        getItemAt(position).apply {
            holder.binding.poolPrice = this
            // The prize view is hidden when prizeMoney is zero or below, though its text is still
            // set below.
            if (prizeMoney > 0.0) {
                holder.binding.prize.visibility = View.VISIBLE
            } else {
                holder.binding.prize.visibility = View.GONE
            }

            // With a bonus, the prize text ends in " + " so the bonus view reads as its
            // continuation: prizeMoney 500 and bonus 50 give "₹", the formatted 500 and " + ",
            // then the formatted 50.
            if (this.issuedBonusAmount > 0) {
                holder.binding.prize.text = "₹${toDecimalFormat(prizeMoney)} + "
                holder.binding.tvIssuedBonus.text= toDecimalFormat(issuedBonusAmount)
                holder.binding.tvIssuedBonus.visibility = View.VISIBLE
            } else {
                holder.binding.prize.text = "₹${toDecimalFormat(prizeMoney)}"
                holder.binding.tvIssuedBonus.visibility = View.GONE
            }
            // The free entry label needs both a non-empty tagName and the flag; tagName "Mega"
            // gives "Free Entry to" and "Mega Tourney" on two lines.
            if (!(tagName.isNullOrEmpty()) && freeEntryWinningsInAdapter) {
                // showing data for free entry tourney
                holder.binding.freeEntryPlusTv.visibility = View.VISIBLE
                holder.binding.freeEntryText.visibility = View.VISIBLE
                holder.binding.freeEntryText.text="Free Entry to\n" + tagName + " Tourney"
            } else {
                holder.binding.freeEntryPlusTv.visibility = View.GONE
                holder.binding.freeEntryText.visibility = View.GONE
            }
        }

    }
}

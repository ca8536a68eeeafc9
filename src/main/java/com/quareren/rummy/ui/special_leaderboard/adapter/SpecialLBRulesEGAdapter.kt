/*
 * Fills a table of cash-game plans, showing pool value, entry fee and player count per row, with
 * alternating row shades.
 */
package com.quareren.rummy.ui.special_leaderboard.adapter

import android.graphics.Color
import com.quareren.rummy.R
import com.quareren.rummy.databinding.SplLbRulesRvLayoutBinding
import com.quareren.rummy.extensions.toDecimalFormat
import com.quareren.rummy.ui.new_lobby.model.CashGamesPlans
import com.quareren.rummy.utils.EasyBindingAdapter

class SpecialLBRulesEGAdapter() :
    EasyBindingAdapter<CashGamesPlans, SplLbRulesRvLayoutBinding>(R.layout.spl_lb_rules_rv_layout) {


    override fun onBindViewHolder(
        holder: EasyBindingAdapter.Holder<SplLbRulesRvLayoutBinding>,
        position: Int
    ) {
        val item = getItemAt(position)
        holder.binding.apply {
            cl1Tv1.text = "${item.poolValue} Pool"
            cl1Tv2.text = "\u20b9${item.entryFee.toDecimalFormat()}"
            cl1Tv3.text = "${item.totalPlayers}"
            // Even positions get #272727 and odd ones #313131, so rows 0, 2 and 4 share one shade.
            // The colour is set on every bind, so a recycled row never keeps its old shade.
            root.setBackgroundColor(Color.parseColor(if (position % 2 == 0) "#272727" else "#313131"))
        }

    }

}

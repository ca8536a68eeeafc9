/*
 * Binds win-distribution rows, passing each item to the layout's distribution variable and
 * building the rank label in code.
 */
package com.quareren.rummy.ui.jacks_club.adapter

import com.quareren.rummy.MyApplication
import com.quareren.rummy.R
import com.quareren.rummy.databinding.JaxClubWinDistributionItemBinding
import com.quareren.rummy.ui.tournys.models.JaxWinDistribution
import com.quareren.rummy.utils.EasyBindingAdapter

class JaxWinDistributionAdapter : EasyBindingAdapter<JaxWinDistribution.WinDistribution, JaxClubWinDistributionItemBinding>(R.layout.jax_club_win_distribution_item) {


    override fun onBindViewHolder(holder: Holder<JaxClubWinDistributionItemBinding>, position: Int) {
        val item = getItem(position)
        holder.binding.distribution = item
        holder.binding.rankTV.text = with (MyApplication.appContext!!.getString(R.string.rank)){
            // A single-rank slot appends just that number to the rank string, while a range
            // appends start-end, e.g. startRank 4 and endRank 10 append "4-10".
            if(item.startRank == item.endRank){
                "$this ${item.startRank}"
            } else {
                "$this ${item.startRank}-${item.endRank}"
            }

        }


    }
}

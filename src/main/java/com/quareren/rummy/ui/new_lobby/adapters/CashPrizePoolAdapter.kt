/*
 * Lists prize distribution entries, each showing a rank label and a prize amount. A row's look
 * depends only on its position in the list. Positions 0 to 2 show a trophy image and hide the rank
 * text. Later positions show the rank text, and each of positions 0 to 4 gets its own background
 * tint. Every branch sets the visibility of both views and the tint, so a recycled row never keeps
 * the look of an earlier position.
 */
package com.quareren.rummy.ui.new_lobby.adapters

import android.graphics.Color
import android.view.View
import com.quareren.rummy.R
import com.quareren.rummy.databinding.CashWinDistributionItemBinding
import com.quareren.rummy.ui.new_lobby.model.CashGamesPlans
import com.quareren.rummy.utils.EasyBindingAdapter
import com.quareren.rummy.utils.loadImage

class CashPrizePoolAdapter : EasyBindingAdapter<CashGamesPlans.WinDistribution, CashWinDistributionItemBinding>(R.layout.cash_win_distribution_item) {
    override fun onBindViewHolder(holder: Holder<CashWinDistributionItemBinding>, position: Int) {
        val item = getItem(position)
       when(position){
           0 // first rank trophy
               -> {
               holder.binding.aivTrophy.visibility = View.VISIBLE
               holder.binding.rankTV.visibility = View.GONE
               holder.binding.aivTrophy.loadImage(R.drawable.trophy_rank1)

               // mutate() gives this row its own drawable state, so the tint does not spread to
               // other rows that share the same background resource.
               holder.binding.llItemRoot.background.mutate().setTint(Color.parseColor("#FFD45F"))
           }
           1 // second rank trophy
           -> {
               holder.binding.aivTrophy.visibility = View.VISIBLE
               holder.binding.rankTV.visibility = View.GONE
               holder.binding.aivTrophy.loadImage(R.drawable.trophy_rank2)

               holder.binding.llItemRoot.background.mutate().setTint(Color.parseColor("#FFE295"))
           }
           2 // third rank trophy
           -> {
               holder.binding.aivTrophy.visibility = View.VISIBLE
               holder.binding.rankTV.visibility = View.GONE
               holder.binding.aivTrophy.loadImage(R.drawable.trophy_rank3)

               holder.binding.llItemRoot.background.mutate().setTint(Color.parseColor("#FCE8B2"))
           }
          3
           -> {
               // INVISIBLE rather than GONE keeps the trophy's space in the layout, so these rows
               // keep the same layout as the trophy rows above.
               holder.binding.aivTrophy.visibility = View.INVISIBLE
               holder.binding.rankTV.visibility = View.VISIBLE
               holder.binding.llItemRoot.background.mutate().setTint(Color.parseColor("#FBECC5"))
           }
           4
           -> {
               holder.binding.aivTrophy.visibility = View.INVISIBLE
               holder.binding.rankTV.visibility = View.VISIBLE
               holder.binding.llItemRoot.background.mutate().setTint(Color.parseColor("#F9F0D9"))
           }
         else -> // for others white
         {
             holder.binding.aivTrophy.visibility = View.INVISIBLE
             holder.binding.rankTV.visibility = View.VISIBLE
             holder.binding.llItemRoot.background.mutate().setTint(Color.parseColor("#FFFFFF"))
         }
       }

        // A single rank shows as one number, and a range joins both ends, e.g. start_rank 4 and
        // end_rank 10 gives "4-10". The text is set on every row, including the top rows where it
        // is hidden.
        holder.binding.rankTV.text =
            if(item.start_rank == item.end_rank)item.start_rank.toString() else (item.start_rank.toString()+"-"+item.end_rank.toString())
        // prizeAmount is already a string and is shown as it is, with no formatting.
        holder.binding.tvPrizeMoney.text = item.prizeAmount


    }
}

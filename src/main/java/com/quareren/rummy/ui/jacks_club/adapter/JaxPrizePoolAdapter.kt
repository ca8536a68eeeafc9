/*
 * Lists prize distribution tiers from a list fixed at construction, so new data needs a new
 * adapter. When checkrank is true, getItemCount caps the display at the first two tiers. Each row
 * shows a single rank or a rank range and gets a background tint chosen by its position.
 */
package com.quareren.rummy.ui.jacks_club.adapter

import android.graphics.Color
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.quareren.rummy.databinding.JaxClubWinDistributionItemBinding
import com.quareren.rummy.ui.tournys.models.JaxWinDistribution

class JaxPrizePoolAdapter(private val mList: List<JaxWinDistribution.WinDistribution>, private val checkrank: Boolean) :
    RecyclerView.Adapter<JaxPrizePoolAdapter.ViewHolder>() {

    /**
     * This field is overwritten on every onCreateViewHolder call, so it only refers to the most
     * recently inflated row. Each ViewHolder keeps its own binding.
     */
    private lateinit var binding: JaxClubWinDistributionItemBinding

    // create new views
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        binding = JaxClubWinDistributionItemBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return ViewHolder(binding)
    }

    override fun getItemCount(): Int {
        // With checkrank set, 5 tiers show 2 rows, while 2 tiers or fewer show them all. Without
        // checkrank, every tier is shown.
        if (mList.size>2 && checkrank)
            return 2
        else
            return mList.size
    }


    // binds the list items to a view
    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bind(mList[position])
        // Positions 0 to 4 get distinct tints and any later position gets a fallback tint. Every
        // branch sets a tint so a recycled row never keeps an old one. mutate() stops the tint
        // from reaching other views that share the drawable.
        when (position) {
            0 -> holder.llItemRoot.background.mutate()
                .setTint(Color.parseColor("#FFD45F"))

            1 -> holder.llItemRoot.background.mutate()
                .setTint(Color.parseColor("#FFE295"))

            2 -> holder.llItemRoot.background.mutate()
                .setTint(Color.parseColor("#FCE8B2"))

            3 -> holder.llItemRoot.background.mutate()
                .setTint(Color.parseColor("#FBECC5"))

            4 -> holder.llItemRoot.background.mutate()
                .setTint(Color.parseColor("#F9F0D9"))

            else -> holder.llItemRoot.background.mutate()
                    .setTint(Color.parseColor("#FFFFFF"))
        }
    }

    class ViewHolder(private val binding: JaxClubWinDistributionItemBinding) :
        RecyclerView.ViewHolder(binding.root) {

        val llItemRoot: LinearLayout = binding.llItemRoot
        val rankTV: TextView = binding.rankTV

        fun bind(rankInfo: JaxWinDistribution.WinDistribution) {
            binding.distribution = rankInfo
            // Equal bounds show one number, such as "3", while a range such as 4 to 10 shows
            // "4-10".
            binding.rankTV.text = if (rankInfo.startRank == rankInfo.endRank) {
                "${rankInfo.startRank}"
            } else {
                "${rankInfo.startRank}-${rankInfo.endRank}"
            }
        }

    }
}

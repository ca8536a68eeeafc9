/*
 * Lists the user's games behind a game-type filter laid over the full list. updateItems stores the
 * unfiltered list and reapplies the current type, while filterByGameType changes the type and
 * reapplies it to the stored list. Both paths end in filterItems, which hands the visible subset
 * to BaseAdapter.updateItems. Each row enables its reset button only under a rule on rounds and
 * slabs, and forwards reset and resume taps to the constructor callbacks.
 */
package com.quareren.rummy.lobby.ui.adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import com.quareren.rummy.R
import com.quareren.rummy.common.base.BaseAdapter
import com.quareren.rummy.extensions.log
import com.quareren.rummy.extensions.onOneClick
import com.quareren.rummy.extensions.toDecimalFormat
import com.quareren.rummy.databinding.ItemMyGamesBinding
import com.quareren.rummy.lobby.data.MyGame
import com.quareren.rummy.lobby.data.Table

class MyGamesAdapter(
    val context: Context,
    val onJoinCLicked: (table: Table, buyInId: String, entryFee: String, isResume: Boolean, isRebuy: Boolean) -> Unit,
    val onDeleteClicked: (String) -> Unit,
) : BaseAdapter<MyGame, ItemMyGamesBinding>() {
    /**
     * Holds the full list from the last updateItems call; filtering always starts from here, so
     * switching types never loses rows.
     */
    private var originalList: List<MyGame> = emptyList()
    private var filteredList: List<MyGame> = emptyList()
    /**
     * Empty or "all" means no filtering; any other value is matched case-insensitively against
     * MyGame.gameType.
     */
    private var currentGameType: String = "all"

    /**
     * Calls the base implementation directly, because the override below would replace
     * originalList with this subset.
     */
    private fun filterItems(filteredList: List<MyGame>) {
        super.updateItems(filteredList)
        this.filteredList = filteredList
    }

    /**
     * With games typed "Pool", "points" and "Pool", passing "pool" keeps the two Pool rows.
     */
    fun filterByGameType(gameType: String, table: Table? = null) {
        currentGameType = gameType
        filteredList = if (gameType.isEmpty() || gameType == "all") {
            originalList
        } else {
            originalList.filter { it.gameType.equals(gameType, ignoreCase = true) }
        }
        filterItems(filteredList)
        notifyDataSetChanged()
    }

    /**
     * Reapplies the remembered type, so a refresh from outside keeps the filter the user last
     * chose.
     */
    override fun updateItems(newItems: List<MyGame>) {
        originalList = newItems
        if (currentGameType.isEmpty() || currentGameType == "all") {
            filterItems(originalList)
        } else {
            filteredList =
                originalList.filter { it.gameType.equals(currentGameType, ignoreCase = true) }
            filterItems(filteredList)
        }
    }

    override fun bindView(
        item: MyGame, binding: ItemMyGamesBinding, po: Int
    ) {

        binding.tvBetAmountValue.text =
            context.resources.getString(R.string.rupee_icon) + item.betAmount
        binding.tvRoundsValue.text = "${item.completedRounds}/${item.totalRounds}"
        binding.tvSkillPointsValue.text = "${toDecimalFormat(item.skillPoints)}"
        binding.tvWinningsValue.text =
            context.resources.getString(R.string.rupee_icon) + "${toDecimalFormat(item.winnings)}"
        binding.ivDelete.setImageResource(R.drawable.ic_delete_red)
        binding.ivResume.setImageResource(R.drawable.ic_resume_button)
        binding.tvDelete.text = "Reset"
        binding.tvResume.text = "Resume"
        // Slabs are ordered by their first component, and the first positive one becomes the reset
        // threshold: firsts [0, 40, 80] give 40.
        val sortedSlabs = item.slabs.sortedBy { it.first }
        val firstDropOutSlab = sortedSlabs.firstOrNull { it.first > 0 }

// Get the SP value to check against (if available)
        val firstDropOutSp = firstDropOutSlab?.first
        firstDropOutSp?.let {
            log("slabs",it.toString())
        }
// Enable/disable the button
        if (item.completedRounds.toInt()>item.totalRounds.toInt()/2) {
            if (firstDropOutSp != null && item.skillPoints < firstDropOutSp) {
                // User can reset because SP is less than first drop-out slab
                binding.ivDelete.alpha = 1.0f
                binding.ivDelete.isClickable = true
                binding.ivDelete.isEnabled = true
            } else {
                binding.ivDelete.alpha = 0.5f
                binding.ivDelete.isClickable = false
                binding.ivDelete.isEnabled = false
            }
        } else {
            binding.ivDelete.alpha = 0.5f
            binding.ivDelete.isClickable = false
            binding.ivDelete.isEnabled = false
        }


        binding.ivDelete.onOneClick {
            // Reset sends only the subscriptionId.
            onDeleteClicked(item.subscriptionId)
        }
        binding.ivResume.onOneClick {
            // Resume always passes isResume as true, the bet amount converted to a string as the
            // entry fee, and the table's autoReBuyEnabled flag as isRebuy.
            onJoinCLicked(item.table, item.buyInId, "${item.betAmount}", true,item.table.autoReBuyEnabled)
        }
    }

    override fun getViewBinding(inflater: LayoutInflater, parent: ViewGroup): ItemMyGamesBinding {
        return ItemMyGamesBinding.inflate(inflater, parent, false)
    }


}

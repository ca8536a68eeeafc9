/*
 * Binds each leaderboard row of a multi-level tourney and lets rows with a tagName report a prize
 * tap. Rows are diffed by _id, and isLoading marks loading rows. Each row shows rIconTvMe only
 * when its refTxnId is in refIdListInAdapter, a rupee winnings label, and userColor when its
 * userUniqueId equals the stored USER_ID. Tapping a tagged label passes the label's screen
 * coordinates, a free-entry text and the row position to onPrizeItemClicked.
 */
package com.quareren.rummy.ui.tournys.adapters

import android.content.Context
import android.graphics.Color
import android.view.View
import com.quareren.rummy.R
import com.quareren.rummy.databinding.MultiLevelTourneyItemBinding
import com.quareren.rummy.extensions.diffChecker
import com.quareren.rummy.extensions.drawableRight
import com.quareren.rummy.extensions.retrieveString
import com.quareren.rummy.extensions.screenLocationSafe
import com.quareren.rummy.ui.tournys.models.MultiTourneyLeaderboardPlayers
import com.quareren.rummy.utils.EasyBindingAdapter

class MultiLevelTourneyLeaderboardAdapter(val onPrizeItemClicked: (x: Int, y: Int, tag: String, rank: Int) -> Unit) :
    EasyBindingAdapter<MultiTourneyLeaderboardPlayers.Info, MultiLevelTourneyItemBinding>(R.layout.multi_level_tourney_item,
        diffChecker { old, new -> old._id == new._id },
        { it.isLoading }) {
    var contextAdapter: Context? = null
    val userId = retrieveString("USER_ID")
    val userColor = Color.parseColor("#3e5233")
    val othersColor = Color.parseColor("#272727")
    // This list is read only inside onBindViewHolder, so a new list affects only rows bound after
    // it is set.
    var refIdListInAdapter = arrayListOf<String>()

    override fun onBindViewHolder(
        holder: Holder<MultiLevelTourneyItemBinding>,
        position: Int
    ) {
        val item = getItem(position)
        holder.binding.data = item
        if(refIdListInAdapter.contains(item.refTxnId)){
            holder.binding.rIconTvMe.visibility = View.VISIBLE
        }else{
            holder.binding.rIconTvMe.visibility = View.GONE
        }

        // Recycled holders may still carry the previous row's ticket drawable and click listener,
        // so both are cleared for rows with a null or empty tagName.
        if(item.tagName.isNullOrEmpty()){
            holder.binding.winningsTv.drawableRight(0)
            holder.binding.winningsTv.setOnClickListener(null)
            holder.binding.winningsTv.text = "₹" + item.getTournamentWinningsFormatted()
        }else {
            holder.binding.winningsTv.drawableRight(R.drawable.free_entry_ticket_purple_small)
            holder.binding.winningsTv.text = "₹" + item.getTournamentWinningsFormatted() +" + "
            holder.binding.winningsTv.setOnClickListener {
                // The rank sent is the bind-time adapter position, so the third row reports 2.
                screenLocationSafe(it){x, y ->
                    onPrizeItemClicked(x, y, "Free Entry to ${item.tagName} Tourney", position)
                }
            }
        }
        // Both colours are set on every bind so a recycled row never keeps the other row's
        // highlight.
        holder.binding.root.setBackgroundColor(if (item.userUniqueId == userId) userColor else othersColor)
    }
}

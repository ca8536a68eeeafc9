/*
 * Lists joined players, passing each item to the layout binding and diffing rows by userUniqueId,
 * with isFooter given to the base class.
 */
package com.quareren.rummy.ui.tournys.adapters

import android.annotation.SuppressLint
import com.quareren.rummy.R
import com.quareren.rummy.databinding.TournysPlayersJoinedItemsBinding
import com.quareren.rummy.extensions.diffChecker
import com.quareren.rummy.ui.tournys.models.TournamentUsersInfo
import com.quareren.rummy.utils.EasyBindingAdapter

class TournamentsPlayersJoinedAdapter :
    EasyBindingAdapter<TournamentUsersInfo, TournysPlayersJoinedItemsBinding>(
        R.layout.tournys_players_joined_items, diffChecker { oldItem, newItem ->
            oldItem.userUniqueId == newItem.userUniqueId
        }, { data -> data.isFooter }) {

    @SuppressLint("SetTextI18n")
    override fun onBindViewHolder(holder: Holder<TournysPlayersJoinedItemsBinding>, position: Int) {
        val data = getItemAt(position)
        holder.binding.data = data
        // The number comes from the adapter position, not from any field of the item, so position
        // 0 shows "1".
        holder.binding.tvPosition.text = "${position + 1}"

    }

}

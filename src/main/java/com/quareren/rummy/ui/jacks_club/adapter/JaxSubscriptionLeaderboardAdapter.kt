/*
 * Shows subscription leaderboard rows in the order given, with backgrounds alternating between two
 * colours by position. The rank is shown with a "#" prefix, and points and winnings are formatted
 * with toDecimalFormat.
 */
package com.quareren.rummy.ui.jacks_club.adapter

import android.graphics.Color
import com.quareren.rummy.R
import com.quareren.rummy.databinding.ItemJaxLeaderboardBinding
import com.quareren.rummy.extensions.retrieveString
import com.quareren.rummy.extensions.toDecimalFormat
import com.quareren.rummy.ui.subscription.model.LeaderboardInfo
import com.quareren.rummy.utils.EasyBindingAdapter

class JaxSubscriptionLeaderboardAdapter : EasyBindingAdapter<LeaderboardInfo, ItemJaxLeaderboardBinding>(
    R.layout.item_jax_leaderboard
) {
    val userId  =  retrieveString("USER_ID")
    val firstColor = Color.parseColor("#FDF5DF")
    val secondColor = Color.parseColor("#FFECB8")

    override fun onBindViewHolder(holder: Holder<ItemJaxLeaderboardBinding>, position: Int) {
        val item = getItem(position)

        // Even positions get the first colour and odd positions get the second. Every position
        // sets a colour, so recycled rows never keep an old one.
        when{
            (position % 2 == 0) -> holder.binding.root.setBackgroundColor(firstColor)
            else -> holder.binding.root.setBackgroundColor(secondColor)
        }

        // For example, rank 4 is shown as "#4".
        holder.binding.leaderboardRank.text = "#" + item.rank
        holder.binding.leaderboardUsername.text = item.userName
        holder.binding.leaderboardJaxPoints.text = item.points.toDecimalFormat()
        holder.binding.leaderboardWinnings.text = item.wonAmt.toDecimalFormat()
    }
}

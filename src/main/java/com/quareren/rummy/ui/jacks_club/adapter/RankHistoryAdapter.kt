/*
 * Binds leaderboard rows with skill points, avatar, user name and winning amount, and marks each
 * rank either with a badge image or as text.
 */
package com.quareren.rummy.ui.jacks_club.adapter

import android.graphics.Color
import androidx.core.view.isVisible
import com.quareren.rummy.R
import com.quareren.rummy.databinding.ItemJaxPointsHistoryBinding
import com.quareren.rummy.ui.subscription.model.UserInfo
import com.quareren.rummy.utils.EasyBindingAdapter
import com.quareren.rummy.utils.loadImage

class RankHistoryAdapter : EasyBindingAdapter<UserInfo, ItemJaxPointsHistoryBinding>(R.layout.item_jax_points_history) {

    val firstColor = Color.parseColor("#FDF5DF")
    val secondColor = Color.parseColor("#FFECB8")

    override fun onBindViewHolder(
        holder: Holder<ItemJaxPointsHistoryBinding>,
        position: Int
    ) {
        // The rank display comes from item.rank rather than position, so the badge follows the
        // data even if the list is not in rank order.
        val item = getItem(position)


        holder.binding.jaxPoints.text = item.skill_points.toString()

        holder.binding.userProfile.loadImage(item.user_profile_path)
        holder.binding.username.text = item.user_name
        holder.binding.winning.text = item.amount.toString()

        // Ranks 1 to 3 show a drawable badge and hide the text, while any other rank, zero or
        // negative included, shows "#" plus the number. Each branch sets all three views'
        // visibility because a recycled row may come from the other case.
        when(item.rank){
            1 ->{
                holder.binding.tvRank.isVisible = false
                holder.binding.ivRank.isVisible = true
                holder.binding.forImage.isVisible = true
                holder.binding.ivRank.setBackgroundResource(R.drawable.first_rank)
            }
            2 ->{
                holder.binding.tvRank.isVisible = false
                holder.binding.ivRank.isVisible = true
                holder.binding.forImage.isVisible = true
                holder.binding.ivRank.setBackgroundResource(R.drawable.second_rank)
            }
            3 ->{
                holder.binding.tvRank.isVisible = false
                holder.binding.ivRank.isVisible = true
                holder.binding.forImage.isVisible = true
                holder.binding.ivRank.setBackgroundResource(R.drawable.third_rank)
            }
            else ->{
                holder.binding.tvRank.isVisible = true
                holder.binding.ivRank.isVisible = false
                holder.binding.forImage.isVisible = false
                holder.binding.tvRank.text = "#${item.rank}"
            }
        }

    }
}

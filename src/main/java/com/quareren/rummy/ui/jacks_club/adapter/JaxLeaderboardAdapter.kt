/*
 * Shows leaderboard rows of JaxRank.UserRank and reorders each submitted list before display.
 * submitList sorts the row whose userUniqueId matches the stored user id to the top, then orders
 * the rest by rank. onBindViewHolder colours each row by its adapter position but picks the trophy
 * by rank. Because of that, the pinned user row at position 0 gets the top tint even when its rank
 * is low. Each bind sets every visibility and the tint in both branches, so recycled holders never
 * keep state from an earlier row.
 */
package com.quareren.rummy.ui.jacks_club.adapter

import android.annotation.SuppressLint
import android.graphics.Color
import android.view.View
import com.quareren.rummy.R
import com.quareren.rummy.databinding.JaxClubLeaderboardItemBinding
import com.quareren.rummy.extensions.convertTorounded
import com.quareren.rummy.extensions.retrieveString
import com.quareren.rummy.ui.tournys.models.JaxRank
import com.quareren.rummy.utils.EasyBindingAdapter
import com.quareren.rummy.utils.loadImage

class JaxLeaderboardAdapter : EasyBindingAdapter<JaxRank.UserRank, JaxClubLeaderboardItemBinding>(
    R.layout.jax_club_leaderboard_item
) {
    /**
     * Read once when the adapter is constructed, and used only by submitList to find the row to
     * pin.
     */
    val userId = retrieveString("USER_ID")

    @SuppressLint("SetTextI18n")
    override fun onBindViewHolder(holder: Holder<JaxClubLeaderboardItemBinding>, position: Int) {
        val item = getItem(position)
        holder.binding.rank = item
        // The arrow appears only for strictly positive pending_tokens. INVISIBLE rather than GONE
        // keeps the icon's layout space, so the rank column stays in place.
        if (item.pending_tokens > 0.0) {
            holder.binding.rankTVIcon.visibility = View.VISIBLE
            holder.binding.rankTVIcon.loadImage(R.drawable.ic_green_top_arrow)
        } else {
            holder.binding.rankTVIcon.visibility = View.INVISIBLE
        }
        holder.binding.rankTV.text = item.rank.toString()

        // mutate() gives this view its own drawable state, so setting the tint does not change
        // other views that share the same background drawable. Positions 0 to 5 get their own
        // tints and every later position gets one fallback tint.
        when (position) {
            0 -> holder.binding.flItemRoot.background.mutate()
                .setTint(Color.parseColor("#FFCE4C"))

            1 -> holder.binding.flItemRoot.background.mutate()
                .setTint(Color.parseColor("#FFE295"))

            2 -> holder.binding.flItemRoot.background.mutate()
                .setTint(Color.parseColor("#FCE8B2"))

            3 -> holder.binding.flItemRoot.background.mutate()
                .setTint(Color.parseColor("#FBECC5"))

            4 -> holder.binding.flItemRoot.background.mutate()
                .setTint(Color.parseColor("#F9F0D9"))

            5 -> holder.binding.flItemRoot.background.mutate()
                .setTint(Color.parseColor("#F7F4EC"))

            else -> holder.binding.flItemRoot.background.mutate()
                .setTint(Color.parseColor("#FFFFFF"))
        }
        // Ranks 1 to 3 hide the numeric rank and show a trophy image. Any other rank, including 0
        // or negative, restores the text and hides the trophy.
        when (item.rank) {
            1 -> {
                holder.binding.aivTrophy.visibility = View.VISIBLE
                holder.binding.rankTV.visibility = View.GONE
                holder.binding.aivTrophy.loadImage(R.drawable.trophy_rank1)
            }

            2 -> {
                holder.binding.aivTrophy.visibility = View.VISIBLE
                holder.binding.rankTV.visibility = View.GONE
                holder.binding.aivTrophy.loadImage(R.drawable.trophy_rank2)
            }

            3 -> {
                holder.binding.aivTrophy.visibility = View.VISIBLE
                holder.binding.rankTV.visibility = View.GONE
                holder.binding.aivTrophy.loadImage(R.drawable.trophy_rank3)
            }

            else -> {
                holder.binding.aivTrophy.visibility = View.INVISIBLE
                holder.binding.rankTV.visibility = View.VISIBLE
            }
        }

        // The match is a case-insensitive substring test, so a status such as "fraud_review" also
        // shows the expelled label.
        if (item.status.contains("FRAUD", true)) {
            holder.binding.expelledText.visibility = View.VISIBLE
        } else {
            holder.binding.expelledText.visibility = View.GONE
        }

        //for converting long number to long integer
        if (item.gameLost!=null) {
            // When gameLost is present it is appended after a slash to the rounded points.
            // Otherwise only the rounded points are shown.
            holder.binding.skillPoints.text = item.totalSkillPoints.convertTorounded()+"/"+item.gameLost
        } else {
            holder.binding.skillPoints.text = item.totalSkillPoints.convertTorounded()
        }
    }

    // the current user comes first, then everyone by rank
    override fun submitList(list: List<JaxRank.UserRank>?) {
        // compareBy sorts false before true, so the matching user comes first and ties are broken
        // by ascending rank. For example, ranks 1, 2, 5 with the user at rank 5 display as 5, 1,
        // 2. A null list is passed on as null.
        super.submitList(list?.sortedWith(compareBy({ it.userUniqueId != userId }, { it.rank })))
    }
}

/*
 * Renders tournament leaderboard rows whose columns change with the game format string, compared
 * exactly against "pools", "ko" and "points". Each bind sets the columns, the winnings and
 * elimination badges, a background tint taken from the row's list position and a trophy chosen by
 * rank. Both the adapter position and the item's rank therefore shape a row. Rows are diffed by
 * userUniqueId, and isFooter is handed to the base class as well.
 */
package com.quareren.rummy.ui.tournys.adapters

import android.annotation.SuppressLint
import android.graphics.Color
import android.view.View
import com.quareren.rummy.R
import com.quareren.rummy.databinding.TournysLeaderboardItemsBinding
import com.quareren.rummy.extensions.diffChecker
import com.quareren.rummy.extensions.drawableLeft
import com.quareren.rummy.ui.tournys.models.TournamentLeaderbaordInfo
import com.quareren.rummy.utils.Constants
import com.quareren.rummy.utils.EasyBindingAdapter
import com.quareren.rummy.utils.loadImage

class TournamentsLeaderBoardAdapter(
    val isFromGame: Boolean = false, val gameFormat: String = ""
) :
    EasyBindingAdapter<TournamentLeaderbaordInfo, TournysLeaderboardItemsBinding>(
        R.layout.tournys_leaderboard_items, diffChecker { oldItem, newItem ->
            oldItem.userUniqueId == newItem.userUniqueId
        }, { data -> data.isFooter }) {

    @SuppressLint("SetTextI18n")
    override fun onBindViewHolder(holder: Holder<TournysLeaderboardItemsBinding>, position: Int) {
        val data = getItemAt(position)
        holder.binding.data = data
        // Pools and knockout rows carry an extra skill points column, so the weight sum grows from
        // 5 to 6 to make room for it.
        if (gameFormat == "pools" || gameFormat == "ko") {
            holder.binding.llLeaderboardItem.weightSum = 6f
            holder.binding.tvSkillPoints.visibility = View.VISIBLE
            // This is cleared first so that a recycled row with null skillPoints shows blank
            // rather than the previous player's value.
            holder.binding.tvSkillPoints.text = ""
            data.skillPoints?.let {
                holder.binding.tvSkillPoints.text = it
            }
        } else {
            holder.binding.llLeaderboardItem.weightSum = 5F
            holder.binding.tvSkillPoints.visibility = View.GONE
        }
        holder.binding.tvTournamentWinnings.text = data.totalWinningsUserFormatted
        // Inside a game the bonus column is always hidden; elsewhere it appears only when the raw
        // bonus is above zero.
        if (isFromGame) holder.binding.tvTableWinnings.visibility = View.GONE
        else {
            if (data.totalBonusWinningsUserRaw > 0) {
                holder.binding.tvTableWinnings.visibility = View.VISIBLE
                holder.binding.tvTableWinnings.text = data.totalBonusWinningsUserFormatted
                holder.binding.tvTableWinnings.drawableLeft(R.drawable.badge_b_small)
            } else {
                holder.binding.tvTableWinnings.visibility = View.GONE
                // Passes 0 in place of the badge resource, so the reused view does not keep the
                // bonus icon.
                holder.binding.tvTableWinnings.drawableLeft(0)
            }
        }

        // Status is matched case-insensitively against the enum names, so a pools player with
        // status "eliminated" at level 3 gets the badge text "E - R3". The points format can show
        // this badge, although it has no skill column.
        if ((gameFormat == "pools" || gameFormat == "ko" || gameFormat == "points") && (data.status.equals(
                Constants.PoolsTourneyGameStatus.ELIMINATED.name, true
            ) || data.status.equals(
                Constants.PoolsTourneyGameStatus.LEAVE_TABLE.name, true
            ))
        ) {
           // Leaved or Eliminated
            holder.binding.tvElminatedBadge.text = "E - R${data.currentTournamentLevel}"
            holder.binding.tvElminatedBadge.visibility = View.VISIBLE
        } else {
            holder.binding.tvElminatedBadge.visibility = View.GONE
        }


        // For other formats the first label holds the in-play amount and the second holds the
        // table id in parentheses, for example "500" and "(T12)".
        if (gameFormat == "pools" || gameFormat == "ko") {
            holder.binding.tableName.text = data.tableUID
            holder.binding.tableName2.text = ""
        } else {
            holder.binding.tableName.text = data.inPlayAmount
            holder.binding.tableName2.text = "(${data.tableUID})"
        }


        // Tint follows adapter position, not rank: each of the first six rows gets its own shade,
        // and every later row gets the same one. mutate() keeps this tint from spreading to other
        // views that use a drawable from the same resource.
        when (position) {
            0 -> {
                holder.binding.flItemRoot.getBackground().mutate()
                    .setTint(Color.parseColor("#FFCE4C"))
            }
            1 -> {
                holder.binding.flItemRoot.getBackground().mutate()
                    .setTint(Color.parseColor("#FFE295"))
            }
            2 -> {
                holder.binding.flItemRoot.getBackground().mutate()
                    .setTint(Color.parseColor("#FCE8B2"))
            }
            3 -> {
                holder.binding.flItemRoot.getBackground().mutate()
                    .setTint(Color.parseColor("#FBECC5"))
            }
            4 -> {
                holder.binding.flItemRoot.getBackground().mutate()
                    .setTint(Color.parseColor("#F9F0D9"))
            }
            5 -> {
                holder.binding.flItemRoot.getBackground().mutate()
                    .setTint(Color.parseColor("#F7F4EC"))
            }
            else -> {
                holder.binding.flItemRoot.getBackground().mutate()
                    .setTint(Color.parseColor("#FFFFFF"))
            }
        }

        // Ranks 1 to 3 replace the position label with a trophy image; any other rank, zero or
        // negative included, shows the label instead.
        when (data.rank) {
            1 -> {
                holder.binding.aivTrophy.visibility = View.VISIBLE
                holder.binding.tvPosition.visibility = View.GONE
                holder.binding.aivTrophy.loadImage(R.drawable.trophy_rank1)
            }
            2 -> {
                holder.binding.aivTrophy.visibility = View.VISIBLE
                holder.binding.tvPosition.visibility = View.GONE
                holder.binding.aivTrophy.loadImage(R.drawable.trophy_rank2)
            }
            3 -> {
                holder.binding.aivTrophy.visibility = View.VISIBLE
                holder.binding.tvPosition.visibility = View.GONE
                holder.binding.aivTrophy.loadImage(R.drawable.trophy_rank3)
            }
            else -> {
                holder.binding.aivTrophy.visibility = View.GONE
                holder.binding.tvPosition.visibility = View.VISIBLE
            }
        }
    }

}

/*
 * Shows one row per tournament table, with its identifier, a status label and, for finished
 * tables, the winner's name and avatar. Each row's look is chosen from the status string alone,
 * and taps pass the bound table to the caller's callback.
 */
package com.quareren.rummy.ui.tournys.adapters

import android.content.Context
import android.graphics.Color
import android.view.View
import com.quareren.rummy.R
import com.quareren.rummy.databinding.TournysTablesItemsBinding
import com.quareren.rummy.extensions.onOneClick
import com.quareren.rummy.ui.tournys.models.TournamentTablesInfo
import com.quareren.rummy.utils.EasyBindingAdapter
import com.quareren.rummy.utils.loadImage

class TablesTournysAdapter(
    val context: Context,
    val format:String?,
    val onItemClicked: (TournamentTablesInfo) -> Unit
) :
    EasyBindingAdapter<TournamentTablesInfo, TournysTablesItemsBinding>(R.layout.tournys_tables_items) {


    override fun onBindViewHolder(holder: Holder<TournysTablesItemsBinding>, position: Int) {
        val data = getItemAt(position)
        holder.binding.root.onOneClick {
            onItemClicked(data)
        }
        holder.binding.tvTableId.text = "Table ${data.tableUID}"
        // Only the exact string "ACTIVE" counts as in progress; any other value, null included,
        // falls to the completed branch.
        if(data.tournamentStatus == "ACTIVE"){
            holder.binding.aivArrow.visibility = View.INVISIBLE
            holder.binding.tvTableStatus.text = "In Progress"
            holder.binding.tvTableStatus.setTextColor(Color.parseColor("#D10000"))
            // Both branches set every toggled view, so a recycled row never keeps the winner or
            // arrow state of the table it showed before.
            holder.binding.tvWinnerUserName.text = "-"
            holder.binding.civWinnerAvatar.visibility = View.GONE
            holder.binding.aivWinnerTrophy.visibility = View.GONE
        }else{
            holder.binding.aivArrow.visibility = View.VISIBLE
            holder.binding.tvTableStatus.text = "Completed"
            holder.binding.tvTableStatus.setTextColor(Color.parseColor("#2D8D00"))
            // A missing summary or winner puts null here, which a TextView shows as empty text.
            holder.binding.tvWinnerUserName.text = data.summary?.winnerDetails?.userName
            holder.binding.civWinnerAvatar.loadImage(
                data.summary?.winnerDetails?.userProfilePic
            )
            holder.binding.civWinnerAvatar.visibility = View.VISIBLE
            holder.binding.aivWinnerTrophy.visibility = View.VISIBLE
        }

    }
}

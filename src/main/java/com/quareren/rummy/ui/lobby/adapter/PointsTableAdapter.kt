/*
 * Binds each points-plan Info into a table row whose bet button reports the plan's _id through
 * onJoinCLicked and whose label shows pointsValue, with a rupee prefix in REAL mode or a chips
 * icon otherwise. The row's state comes from tableDetails. Two private helpers switch between the
 * joined-players panel and the waiting panel and set the matching status string. onBindViewHolder
 * picks one of them by comparing spotsFilled with totalPlayers, then starts the countdown with
 * onTimeOut.
 */
package com.quareren.rummy.ui.lobby.adapter

import androidx.core.view.isVisible
import com.quareren.rummy.MyApplication
import com.quareren.rummy.R
import com.quareren.rummy.databinding.PointTableItemBinding
import com.quareren.rummy.extensions.drawableLeft
import com.quareren.rummy.extensions.onOneClick
import com.quareren.rummy.extensions.setGameCountDownTimer
import com.quareren.rummy.extensions.toDecimalFormat
import com.quareren.rummy.ui.lobby.model.PointsPlans.Info
import com.quareren.rummy.utils.EasyBindingAdapter
import com.quareren.rummy.utils.EasyBindingAdapter.Holder

class PointsTableAdapter(
    val onJoinCLicked: (String) -> Unit,
    val onTimeOut: () -> Unit,
) : EasyBindingAdapter<Info, PointTableItemBinding>(R.layout.point_table_item) {

    /**
     * Ids equal the adapter position, so an item's id changes whenever items before it are added
     * or removed.
     */
    override fun getItemId(position: Int): Long {
        return position.toLong()
    }

    private fun visiblePlayerJoined(holder: Holder<PointTableItemBinding>) {
        holder.binding.llPlayJoined.isVisible = true
        holder.binding.tvWaitingForPlayers.isVisible = false
        // Falls back to an empty status text when the application context is null.
        holder.binding.tvStatus.text = MyApplication.appContext?.getString(R.string.seating) ?: ""
    }

    private fun visibleWaitingForPlayers(holder: Holder<PointTableItemBinding>) {
        holder.binding.llPlayJoined.isVisible = false
        holder.binding.tvWaitingForPlayers.isVisible = true
        holder.binding.tvStatus.text = MyApplication.appContext?.getString(R.string.open_table) ?: ""
    }

    override fun onBindViewHolder(holder: Holder<PointTableItemBinding>, position: Int) {
        val item = getItem(position)
        holder.binding.plan = item
        holder.binding.tvBetAmount.onOneClick { // for bet amount btn clicked
            onJoinCLicked.invoke(item._id)
        }
        if (item.mode == "REAL") {
            // Rupee label with no icon; drawableLeft(0) clears any chips icon left on a recycled
            // row that last showed a non-REAL plan.
            holder.binding.tvBetAmount.text = "₹".plus(item.pointsValue.toDecimalFormat())
            holder.binding.tvBetAmount.drawableLeft(0)
        } else {
            holder.binding.tvBetAmount.text = "${item.pointsValue.toDecimalFormat()}"
            holder.binding.tvBetAmount.drawableLeft(R.drawable.free_chips_jax)
        }
        if (item.tableDetails != null) { // Table Details not null
            val tableDetails = item.tableDetails
            if (tableDetails != null) {
                visiblePlayerJoined(holder)
                // Example: spotsFilled 4 shows "+3 Others", since one player is left out of the
                // count.
                if (tableDetails.spotsFilled > 2) { // 3 or more than 3 users joined
                    holder.binding.tvMorePlayers.isVisible = true
                    val otherPlayerCount = tableDetails.spotsFilled - 1
                    holder.binding.tvMorePlayers.text = "+" + otherPlayerCount + " Others"
                } else { // less than 3 users joined
                    holder.binding.tvMorePlayers.isVisible = false
                }
                // This choice replaces the visiblePlayerJoined call above; with totalPlayers 6,
                // spotsFilled 6 selects the waiting panel and spotsFilled 5 selects the joined
                // panel.
                if (tableDetails.spotsFilled == item.totalPlayers) { // all seats filled
                    visibleWaitingForPlayers(holder)
                } else { // seats still open
                    visiblePlayerJoined(holder)
                }
                // Counts from the table's startTime and hands onTimeOut to the timer extension.
                holder.binding.gameStarts.setGameCountDownTimer(
                    tableDetails.startTime, onTimeOut
                )
            }
        } else { // Table Details null
            // No table exists for this plan yet, so only the waiting panel and the open-table
            // status are set.
            visibleWaitingForPlayers(holder)
        }
    }
}

/*
 * Binds each pool Plan into a table row whose bet button reports the plan's _id through
 * onJoinCLicked and whose label shows entryFee, with a rupee prefix in REAL mode or a chips icon
 * otherwise. Two private helpers switch between the joined-players panel and the waiting panel,
 * set the status string and write a filled/total seat count. onBindViewHolder picks one of them
 * from tableDetails and totalPlayers and then starts a start-time countdown.
 */
package com.quareren.rummy.ui.lobby.adapter

import android.annotation.SuppressLint
import androidx.core.view.isVisible
import com.quareren.rummy.MyApplication
import com.quareren.rummy.R
import com.quareren.rummy.databinding.PoolsTableItemBinding
import com.quareren.rummy.extensions.drawableLeft
import com.quareren.rummy.extensions.onOneClick
import com.quareren.rummy.extensions.setGameCountDownTimer
import com.quareren.rummy.extensions.toDecimalFormat
import com.quareren.rummy.ui.lobby.model.PoolsPlans.Plan
import com.quareren.rummy.utils.EasyBindingAdapter
import com.quareren.rummy.utils.EasyBindingAdapter.Holder

class PoolsTableAdapter(
    val onJoinCLicked: (String) -> Unit
) : EasyBindingAdapter<Plan, PoolsTableItemBinding>(R.layout.pools_table_item) {

    /**
     * Ids equal the adapter position, so an item's id changes when items before it are added or
     * removed.
     */
    override fun getItemId(position: Int): Long {
        return position.toLong()
    }

    @SuppressLint("SetTextI18n")
    private fun visiblePlayerJoined(holder: Holder<PoolsTableItemBinding>, plan: Plan) {
        holder.binding.llPlayJoined.isVisible = true
        holder.binding.tvWaitingForPlayers.isVisible = false
        holder.binding.tvStatus.text = MyApplication.appContext?.getString(R.string.seating) ?: ""
        // Shows filled over total, for example "3/6"; a null tableDetails counts as 0 filled.
        holder.binding.tvSpotsFilled.text =
            (plan.tableDetails?.spotsFilled ?: 0).toString() + "/" + plan.totalPlayers
    }

    @SuppressLint("SetTextI18n")
    private fun visibleWaitingForPlayers(holder: Holder<PoolsTableItemBinding>, plan: Plan) {
        holder.binding.llPlayJoined.isVisible = false
        holder.binding.tvWaitingForPlayers.isVisible = true
        holder.binding.tvStatus.text = MyApplication.appContext?.getString(R.string.open_table) ?: ""
        // Writes zero filled whatever tableDetails holds, for example "0/6" when totalPlayers is
        // 6.
        holder.binding.tvSpotsFilled.text = "0/" + plan.totalPlayers
    }

    @SuppressLint("SetTextI18n")
    override fun onBindViewHolder(holder: Holder<PoolsTableItemBinding>, position: Int) {
        val item = getItem(position)
        holder.binding.plan = item
        holder.binding.tvBetAmount.onOneClick { // for bet amount btn clicked
            onJoinCLicked.invoke(item._id)
        }
        if (item.mode == "REAL") {
            // Rupee label with no icon; drawableLeft(0) clears a chips icon left on a recycled
            // row.
            holder.binding.tvBetAmount.text = "₹".plus(item.entryFee.toDecimalFormat())
            holder.binding.tvBetAmount.drawableLeft(0)
        } else {
            holder.binding.tvBetAmount.text = "${item.entryFee.toDecimalFormat()}"
            holder.binding.tvBetAmount.drawableLeft(R.drawable.free_chips_jax)
        }
        if (item.tableDetails != null) { // Table Details not null

            item.tableDetails?.let { tableDetails ->
                visiblePlayerJoined(holder, item)
                // Example: spotsFilled 4 gives "+3 Others"; 2 or fewer hide the label.
                if (tableDetails.spotsFilled > 2) { // 3 or more than 3 users joined
                    holder.binding.tvMorePlayers.isVisible = true
                    val otherPlayerCount = tableDetails.spotsFilled - 1
                    holder.binding.tvMorePlayers.text =
                        "+$otherPlayerCount Others"
                } else { // less than 3 users joined
                    holder.binding.tvMorePlayers.isVisible = false
                }
                // This choice replaces the visiblePlayerJoined call above; with totalPlayers 6,
                // spotsFilled 6 selects the waiting panel with "0/6", and 4 selects the joined
                // panel with "4/6".
                if (tableDetails.spotsFilled == item.totalPlayers) { // all seats filled
                    visibleWaitingForPlayers(holder, item)
                } else { // seats still open
                    visiblePlayerJoined(holder, item)
                }
                // The timeout callback given to the timer is an empty lambda, so no owner callback
                // runs when the countdown ends.
                holder.binding.gameStarts.setGameCountDownTimer(
                    tableDetails.startTime
                ) {
                }
            }
        } else { // Table Details null
            // No table exists for this plan yet, so the row shows the waiting panel and "0/total".
            visibleWaitingForPlayers(holder, item)
        }
    }
}

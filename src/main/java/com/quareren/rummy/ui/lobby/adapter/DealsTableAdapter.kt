/*
 * Binds each deal plan to a table row that shows a join button with the entry fee, a status label,
 * a spots-filled count and a start countdown. Two private helpers switch the row between the
 * "seating" state (joined-players layout) and the "open table" state (waiting layout). Both
 * helpers set the same views, so whichever is called last decides what the row shows. A plan
 * without tableDetails always shows the open state.
 */
package com.quareren.rummy.ui.lobby.adapter

import android.annotation.SuppressLint
import android.view.View

import com.quareren.rummy.MyApplication
import com.quareren.rummy.R
import com.quareren.rummy.databinding.DealsTableItemBinding
import com.quareren.rummy.extensions.drawableLeft
import com.quareren.rummy.extensions.onOneClick
import com.quareren.rummy.extensions.setGameCountDownTimer
import com.quareren.rummy.extensions.toDecimalFormat
import com.quareren.rummy.ui.lobby.model.DealPlans
import com.quareren.rummy.utils.EasyBindingAdapter

class DealsTableAdapter(val onJoinCLicked: (String) -> Unit) : EasyBindingAdapter<DealPlans.Info, DealsTableItemBinding>(
    R.layout.deals_table_item
) {

    /**
     * Shows filled spots over total players, for example 3/6. A missing tableDetails counts as 0.
     */
    @SuppressLint("SetTextI18n")
    private fun visiblePlayerJoined(holder: Holder<DealsTableItemBinding>, item: DealPlans.Info) {
        holder.binding.llPlayJoined.visibility = View.VISIBLE
        holder.binding.tvWaitingForPlayers.visibility = View.GONE
        holder.binding.tvStatus.text = MyApplication.appContext?.getString(R.string.seating) ?: ""
        holder.binding.tvSpotsFilled.text = StringBuilder()
            .append(item.tableDetails?.spotsFilled ?: 0).append('/').append(item.totalPlayers).toString()
    }

    /**
     * Always shows 0 over the total, whatever the real number of filled spots.
     */
    @SuppressLint("SetTextI18n")
    private fun visibleWaitingForPlayers(holder: Holder<DealsTableItemBinding>, item: DealPlans.Info) {
        holder.binding.llPlayJoined.visibility = View.GONE
        holder.binding.tvWaitingForPlayers.visibility = View.VISIBLE
        holder.binding.tvStatus.text = MyApplication.appContext?.getString(R.string.open_table) ?: ""
        holder.binding.tvSpotsFilled.text = StringBuilder("0/").append(item.totalPlayers).toString()
    }

    override fun onBindViewHolder(holder: Holder<DealsTableItemBinding>, position: Int) {
        val item = getItem(position)
        holder.binding.plan = item
        // Clicking the fee passes the plan id, not the table's, to the join callback.
        holder.binding.tvBetAmount.onOneClick { onJoinCLicked(item._id) }
        if (item.mode == "REAL") {
            holder.binding.tvBetAmount.text = StringBuilder().append('₹').append(item.entryFee.toDecimalFormat()).toString()
            holder.binding.tvBetAmount.drawableLeft(0)
        } else {
            holder.binding.tvBetAmount.text = item.entryFee.toDecimalFormat().toString()
            holder.binding.tvBetAmount.drawableLeft(R.drawable.free_chips_jax)
        }
        if (item.tableDetails != null) {
            item.tableDetails?.let {
                visiblePlayerJoined(holder, item)
                // The extra-player label appears only when more than 2 spots are filled and shows
                // one less than the filled count. For example, 4 filled gives "+3 Others".
                if (it.spotsFilled > 2) {
                    holder.binding.tvMorePlayers.visibility = View.VISIBLE
                    holder.binding.tvMorePlayers.text =
                        StringBuilder().append('+').append(it.spotsFilled - 1).append(" Others").toString()
                } else {
                    holder.binding.tvMorePlayers.visibility = View.GONE
                }
                // A full table, such as 6 of 6, switches back to the open state and shows 0/6.
                // Otherwise the seating state stays. This call replaces whatever the earlier
                // helper call set.
                if (it.spotsFilled == item.totalPlayers) {
                    visibleWaitingForPlayers(holder, item)
                } else {
                    visiblePlayerJoined(holder, item)
                }
                // Counts down to the table's startTime. The completion block is empty, so nothing
                // happens when the countdown ends.
                holder.binding.gameStarts.setGameCountDownTimer(it.startTime) {
                }
            }
        } else {
            visibleWaitingForPlayers(holder, item)
        }
    }

    /**
     * The item id is the row position, so it follows the slot rather than the plan.
     */
    override fun getItemId(position: Int): Long {
        return position.toLong()
    }
}

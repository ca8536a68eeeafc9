/*
 * Lists normal bonus tickets in active or history mode, chosen once for the whole adapter by
 * isActive. Every row shows the bonus type, creation date, and issued and utilised counts, and
 * reports its item and position on tap. Active rows count down to the expiry, with a block that
 * sets the expired text. History rows show the expiry date in grey and a status chosen from the
 * ticket counts.
 */
package com.quareren.rummy.ui.wallet.adapter

import android.content.Context
import android.graphics.Color
import android.view.View
import com.quareren.rummy.R
import com.quareren.rummy.databinding.NormalTicketActiveHistoryRvItemBinding
import com.quareren.rummy.extensions.getDayMtsFormat
import com.quareren.rummy.extensions.onOneClick
import com.quareren.rummy.extensions.setTournamentsTimer
import com.quareren.rummy.ui.wallet.model.NormalTicketInfo
import com.quareren.rummy.utils.EasyBindingAdapter

class NormalTicketActiveHistoryAdapter(val context: Context, val isActive: Boolean, val onItemClicked: (data: NormalTicketInfo, pos: Int) -> Unit) : EasyBindingAdapter<NormalTicketInfo, NormalTicketActiveHistoryRvItemBinding>(R.layout.normal_ticket_active_history_rv_item) {

    override fun onBindViewHolder(holder: Holder<NormalTicketActiveHistoryRvItemBinding>, position: Int) {
        val data = getItem(position)

        holder.binding.tv1.text = data.bonus_type

        holder.binding.tv3.text = getDayMtsFormat().format(data.creation_date)

        if (isActive) {
            holder.binding.tv2.text = context.getString(R.string.expires_in)
             // The trailing block puts the expired text in place of the countdown.
             holder.binding.tv4.setTournamentsTimer(data.expiry_date.time, Color.parseColor("#72bd4d")) {
                holder.binding.tv4.text = context.getString(R.string.expired)
            }
            holder.binding.tv7.text = data.tickets_remaining.toString()
        } else {
            holder.binding.tv2.text = "Expired On"
            holder.binding.tv4.text = getDayMtsFormat().format(data.expiry_date)
            holder.binding.tv4.setTextColor(Color.parseColor("#a5a5a5"))

            // Two cases give a red expired status with the expired count: every issued ticket
            // expired, or any positive expired count. For example, 5 issued with 2 expired shows
            // 2. Otherwise the status is utilised in green with the utilised count, and the expiry
            // line is hidden.
            if(data.tickets_issued == data.tickets_expired){
                holder.binding.tv10.text = context.getString(R.string.expired)
                holder.binding.tv10.setTextColor(Color.parseColor("#fd2d3d"))
                holder.binding.tv7.text= data.tickets_expired.toString()
                holder.binding.tv2.visibility = View.VISIBLE
                holder.binding.tv4.visibility = View.VISIBLE
            }else if(data.tickets_expired ?:0 > 0){
                holder.binding.tv10.text = context.getString(R.string.expired)
                holder.binding.tv10.setTextColor(Color.parseColor("#fd2d3d"))
                holder.binding.tv7.text= data.tickets_expired.toString()
                holder.binding.tv2.visibility = View.VISIBLE
                holder.binding.tv4.visibility = View.VISIBLE
            }else {
                holder.binding.tv10.text = context.getString(R.string.utilized)
                holder.binding.tv10.setTextColor(Color.parseColor("#72bd4d"))
                holder.binding.tv7.text = data.tickets_utilised.toString()
                holder.binding.tv2.visibility = View.GONE
                holder.binding.tv4.visibility = View.GONE
            }
        }
        // These counts are set in both modes, after the mode-specific fields.
        holder.binding.tv5.text = data.tickets_issued.toString()
        holder.binding.tv6.text = data.tickets_utilised.toString()
        holder.binding.root.onOneClick { onItemClicked(data, position) }
    }

}

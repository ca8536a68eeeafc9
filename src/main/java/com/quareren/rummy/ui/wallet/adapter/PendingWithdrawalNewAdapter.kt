/*
 * Shows pending withdrawal requests as rows that can be selected, and keeps the selection in
 * checkedItems rather than in the recycled views. onBindViewHolder fills in the amount and a
 * two-line request date, then sets the checkbox and text colours from that set. A tap anywhere on
 * the row toggles the checkbox. The checkbox listener then updates the set, recolours the row and
 * reports the item and its position to onItemClicked.
 */
package com.quareren.rummy.ui.wallet.adapter

import android.content.Context
import android.graphics.Color
import com.quareren.rummy.R
import com.quareren.rummy.databinding.PendingWithdrawalNewRvlBinding
import com.quareren.rummy.extensions.getFormattedDate
import com.quareren.rummy.ui.wallet.model.PendingWithdrawalInfo
import com.quareren.rummy.utils.EasyBindingAdapter
import java.text.DateFormat
import java.text.SimpleDateFormat
import java.util.Locale

class PendingWithdrawalNewAdapter(
    val context: Context,
    val onItemClicked: (pendingWithdrawalInfo:PendingWithdrawalInfo, position:Int)-> Unit
) : EasyBindingAdapter<PendingWithdrawalInfo, PendingWithdrawalNewRvlBinding>(R.layout.pending_withdrawal_new_rvl) {

    /**
     * Selection is held by item equality, so it survives view recycling, and items that compare
     * equal share one checked state.
     */
    private val checkedItems = mutableSetOf<PendingWithdrawalInfo>()

    override fun onBindViewHolder(
        holder: Holder<PendingWithdrawalNewRvlBinding>,
        position: Int
    ) {
        val data = getItemAt(position)
        holder.binding.data = data
        holder.binding.pendingAmountTv.text = "₹${data.formattedAmount}"
        val date = java.util.Date()
        // getFormattedDate must return epoch milliseconds, because the result becomes the Date's
        // time.
        date.time = getFormattedDate(data.date)
        val formatter: DateFormat =
            SimpleDateFormat("dd MMM, yyyy\nhh:mm a", Locale.US)
        holder.binding.requestedDateTv.text = formatter.format(date).toString()
        // The old listener must be removed before isChecked is set, or a recycled view would run
        // the listener of its previous item and change checkedItems or fire the callback.
        holder.binding.cb1.setOnCheckedChangeListener(null)
        val checked = checkedItems.contains(data)
        holder.binding.cb1.isChecked = checked
        // Checked rows use white text and unchecked rows grey, matching the colours the listener
        // applies.
        val textColor = Color.parseColor(if (checked) "#ffffff" else "#a5a5a5")
        holder.binding.pendingAmountTv.setTextColor(textColor)
        holder.binding.requestedDateTv.setTextColor(textColor)
        holder.binding.root.setOnClickListener {
            // Routing row taps through the checkbox means the set, colours and callback change in
            // one place.
            holder.binding.cb1.setChecked(!holder.binding.cb1.isChecked());
        }
        holder.binding.cb1.setOnCheckedChangeListener { buttonView, isChecked ->
            if (isChecked) checkedItems.add(data) else checkedItems.remove(data)
            if (isChecked){
                holder.binding.pendingAmountTv.setTextColor(Color.parseColor("#ffffff"))
                holder.binding.requestedDateTv.setTextColor(Color.parseColor("#ffffff"))
            }else{
                holder.binding.pendingAmountTv.setTextColor(Color.parseColor("#a5a5a5"))
                holder.binding.requestedDateTv.setTextColor(Color.parseColor("#a5a5a5"))
            }
            // position is the value captured at bind time, not looked up again when the click
            // happens.
            onItemClicked(data, position)
        }
    }
}

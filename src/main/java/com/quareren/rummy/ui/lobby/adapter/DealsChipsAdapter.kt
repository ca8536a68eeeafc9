/*
 * Shows deal plans as selectable chips and keeps track of one selected plan id, stored under the
 * "deals_id" preference key. Binding shows the entry fee with a rupee prefix for REAL plans, or
 * with a chip icon otherwise, and highlights the selected chip. A click stores the new id, reports
 * it through onPlanSelected and redraws every chip. Each new list first goes through submitList,
 * which chooses the selection before the base adapter receives the list.
 */
package com.quareren.rummy.ui.lobby.adapter

import com.quareren.rummy.R
import com.quareren.rummy.databinding.PointChipItemBinding
import com.quareren.rummy.extensions.diffChecker
import com.quareren.rummy.extensions.drawableLeft
import com.quareren.rummy.extensions.onOneClick
import com.quareren.rummy.extensions.putString
import com.quareren.rummy.extensions.retrieveString
import com.quareren.rummy.extensions.toDecimalFormat
import com.quareren.rummy.ui.lobby.model.DealPlans
import com.quareren.rummy.utils.EasyBindingAdapter

class DealsChipsAdapter(val onPlanSelected: (String) -> Unit) :
    EasyBindingAdapter<DealPlans.Info, PointChipItemBinding>(R.layout.point_chip_item, diffChecker { r, l -> r._id == l._id }) {

    // The selected plan id is persisted in shared preferences
    var selectedId: String = retrieveString("deals_id")
        set(value) {
            field = value
            putString("deals_id", value)
        }

    override fun onBindViewHolder(holder: Holder<PointChipItemBinding>, position: Int) {
        val item = getItem(position)
        if (item.mode == "REAL") {
            holder.binding.planAmt.text = StringBuilder().append('₹').append(item.entryFee.toDecimalFormat()).toString()
            holder.binding.planAmt.drawableLeft(0)
        } else {
            holder.binding.planAmt.text = item.entryFee.toDecimalFormat().toString()
            holder.binding.planAmt.drawableLeft(R.drawable.free_chips_jax)
        }

        // The else branch matters because holders are recycled: without it a chip that was once
        // selected would stay green.
        if (item._id == selectedId) {
            holder.binding.planAmt.setBackgroundResource(R.drawable.green_gradient_vertical)
        } else {
            holder.binding.planAmt.setBackgroundResource(R.drawable.grey_corner)
        }

        holder.binding.root.onOneClick {
            selectedId = item._id
            onPlanSelected(item._id)
            // Redrawing every item removes the highlight from the chip that was selected before,
            // which a single-item refresh would not do.
            notifyDataSetChanged()
        }
    }

    override fun submitList(list: List<DealPlans.Info>?) {
        try {
            // When a list is already shown, the selection follows the entry fee rather than the
            // id. For example, if the selected plan had fee 50 and the new list holds a fee-50
            // plan with a new id, that id is chosen. If no plan matches, the first plan is chosen,
            // and a null or empty list gives "".
            if (currentList.isNotEmpty()) {
                // Keep the selection on a plan with the same entry fee as the currently selected one
                val selectedFee = currentList.find { it._id == selectedId }?.entryFee
                selectedId = list?.find { it.entryFee == selectedFee }?._id
                    ?: if (!list.isNullOrEmpty()) list[0]._id else ""
            } else {
                // On first load the stored id is kept only if it is in the list. The first plan
                // with the same entry fee is then chosen, which may be an earlier plan with a
                // duplicate fee.
                val selectedItem = list?.find { it._id == selectedId }
                selectedId = if (selectedItem == null) {
                    if (!list.isNullOrEmpty()) list[0]._id else ""
                } else {
                    list?.find { it.entryFee == selectedItem.entryFee }?._id ?: ""
                }
            }
        } catch (e: Exception) {
        }
        // selectedId is set before the list reaches the base adapter, so the rows bound for this
        // list already see the new selection.
        super.submitList(list)
    }
}

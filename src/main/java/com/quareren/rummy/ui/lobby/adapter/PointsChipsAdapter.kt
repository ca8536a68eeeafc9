/*
 * Shows points plans as selectable chips and keeps one selected plan id, stored under the
 * "points_plan" preference key. Each chip shows the plan's points value, with a rupee prefix for
 * REAL mode or a chip icon for other modes, and the chip with the selected id gets a green
 * background. Tapping a chip stores its id, passes it to onPlanSelected and refreshes every chip.
 * submitList fixes the selection before the base adapter gets the new list.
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
import com.quareren.rummy.ui.lobby.model.PointsPlans
import com.quareren.rummy.utils.EasyBindingAdapter

class PointsChipsAdapter(val onPlanSelected: (String) -> Unit) :
    EasyBindingAdapter<PointsPlans.Info, PointChipItemBinding>(R.layout.point_chip_item, diffChecker { r, l -> r._id == l._id }) {

    // The selected plan id is persisted in shared preferences
    var selectedId: String = retrieveString("points_plan")
        set(value) {
            field = value
            putString("points_plan", value)
        }

    override fun onBindViewHolder(holder: Holder<PointChipItemBinding>, position: Int) {
        val item = getItem(position)
        if (item.mode == "REAL") {
            holder.binding.planAmt.text = StringBuilder().append('₹').append(item.pointsValue.toDecimalFormat()).toString()
            holder.binding.planAmt.drawableLeft(0)
        } else {
            holder.binding.planAmt.text = item.pointsValue.toDecimalFormat().toString()
            holder.binding.planAmt.drawableLeft(R.drawable.free_chips_jax)
        }

        // The grey branch resets recycled holders that showed a different selection before.
        if (item._id == selectedId) {
            holder.binding.planAmt.setBackgroundResource(R.drawable.green_gradient_vertical)
        } else {
            holder.binding.planAmt.setBackgroundResource(R.drawable.grey_corner)
        }

        holder.binding.root.onOneClick {
            selectedId = item._id
            onPlanSelected(item._id)
            // A full refresh is needed because the chip that was selected before must also lose
            // its green background.
            notifyDataSetChanged()
        }
    }

    override fun submitList(list: List<PointsPlans.Info>?) {
        try {
            // On a refresh, the selection goes to the plan with the same points value. For
            // example, if the selected plan was worth 0.5 and the new list has a 0.5 plan under
            // another id, that id is chosen. If nothing matches, the first plan is chosen, or ""
            // for a null or empty list.
            if (currentList.isNotEmpty()) {
                // Keep the selection on a plan with the same points value as the currently selected one
                val selectedValue = currentList.find { it._id == selectedId }?.pointsValue
                selectedId = list?.find { it.pointsValue == selectedValue }?._id
                    ?: if (!list.isNullOrEmpty()) list[0]._id else ""
            } else {
                // On first load, a stored id that is not in the list falls back to the first plan.
                // If it is found, the first plan with an equal points value is chosen.
                val selectedItem = list?.find { it._id == selectedId }
                selectedId = if (selectedItem == null) {
                    if (!list.isNullOrEmpty()) list[0]._id else ""
                } else {
                    list?.find { it.pointsValue == selectedItem.pointsValue }?._id ?: ""
                }
            }
        } catch (e: Exception) {
        }
        // The selection is updated first, so rows bound from this list show the right highlight.
        super.submitList(list)
    }
}

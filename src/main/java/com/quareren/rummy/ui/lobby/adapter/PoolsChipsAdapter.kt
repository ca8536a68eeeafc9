/*
 * Shows pool plans as selectable fee chips and keeps one selected plan id that is persisted under
 * the "pools_id" key. Tapping a chip stores its id, reports it through onPlanSelected and redraws
 * every chip. submitList works out the selection again before it passes the new list to the base
 * adapter, matching plans by entry fee rather than by id, so a refreshed list with new ids keeps
 * the same fee selected.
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
import com.quareren.rummy.ui.lobby.model.PoolsPlans.Plan
import com.quareren.rummy.utils.EasyBindingAdapter
import com.quareren.rummy.utils.EasyBindingAdapter.Holder

class PoolsChipsAdapter(
    val onPlanSelected: (String) -> Unit
) : EasyBindingAdapter<Plan, PointChipItemBinding>(
    R.layout.point_chip_item, diffChecker { old, new -> old._id == new._id }
) {

    // Read once from storage at construction; every later assignment, including those in
    // submitList, writes back through this setter.
    var selectedId: String = retrieveString("pools_id")
        set(value) {
            field = value
            putString("pools_id", value)
        }

    override fun onBindViewHolder(holder: Holder<PointChipItemBinding>, position: Int) {
        val item = getItem(position)
        if (item.mode == "REAL") {
            holder.binding.planAmt.text = "₹".plus(item.entryFee.toDecimalFormat())
            holder.binding.planAmt.drawableLeft(0)
        } else {
            holder.binding.planAmt.text = "${item.entryFee.toDecimalFormat()}"
            holder.binding.planAmt.drawableLeft(R.drawable.free_chips_jax)
        }
        // The selected chip gets the green gradient and every other chip the grey background.
        if (item._id == selectedId) {
            holder.binding.planAmt.setBackgroundResource(R.drawable.green_gradient_vertical)
        } else {
            holder.binding.planAmt.setBackgroundResource(R.drawable.grey_corner)
        }
        holder.binding.root.onOneClick { // card Item get clicked
            selectedId =
                item._id // remember the selected plan so that submitList can restore it
            onPlanSelected.invoke(item._id)
            // Rebinds every row so the chip selected before loses its highlight.
            notifyDataSetChanged()

        }
    }

    override fun submitList(list: List<Plan>?) {
        // submit the list to the adapter
        try {
            when {
                // A list is already shown: take the selected plan's fee and choose the first new
                // plan with that fee. With fee 50 and new fees [10, 50, 100], the 50 plan is
                // chosen. No match falls back to the first plan, and a null or empty list gives
                // "". If selectedId is missing from the current list, !! throws and the catch
                // leaves selectedId unchanged.
                currentList.isNullOrEmpty().not() -> {
                    // means we already having item so we will try get teh similar
                    selectedId =
                        (currentList.firstOrNull { it._id == selectedId }!!.entryFee).let { price ->
                            list?.firstOrNull { it.entryFee == price }?._id
                        }
                            ?: if (list.isNullOrEmpty()
                                    .not()
                            ) list!![0]._id else ""
                }

                // No list is shown yet and the stored id is absent from the new list: use the
                // first plan's id, or "" when the list is null or empty.
                list?.firstOrNull { it._id == selectedId } == null -> {
                    selectedId = if (list.isNullOrEmpty().not()) list!![0]._id else ""
                }

                else ->
                    selectedId = list?.firstOrNull {
                        // The stored id is present: choose the first plan with its fee, which is
                        // another plan's id when fees repeat.
                        it.entryFee ==
                                list.firstOrNull { it3 -> it3._id == selectedId }!!.entryFee
                    }?._id ?: ""
            }
        } catch (e: Exception) {
        }
        // Runs even if the selection step threw, so the list is always submitted.
        super.submitList(list)
    }
}

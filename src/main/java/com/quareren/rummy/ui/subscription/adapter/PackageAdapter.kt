/*
 * Lists subscription packages as radio-style rows, with one row selected at a time and the first
 * one selected at the start. Tapping an unselected row makes it the selection, reports it to the
 * listener and redraws every row so the radio icon moves.
 */
package com.quareren.rummy.ui.subscription.adapter

import android.annotation.SuppressLint
import android.graphics.Color
import com.quareren.rummy.R
import com.quareren.rummy.databinding.PackageItemBinding
import com.quareren.rummy.extensions.convertTorounded
import com.quareren.rummy.extensions.onOneClick
import com.quareren.rummy.ui_new.data.SubscriptionPackageDetail
import com.quareren.rummy.utils.EasyBindingAdapter

class PackageAdapter(private val listener: ItemClicked) : EasyBindingAdapter<SubscriptionPackageDetail, PackageItemBinding>(R.layout.package_item) {
    interface ItemClicked {
        fun onItemClicked(item: SubscriptionPackageDetail)
    }
    /**
     * Index of the row drawn with the selected radio icon. It starts at 0, so the first package
     * appears chosen before any tap.
     */
    private var selectedPosition = 0
    private lateinit var selectedItem: SubscriptionPackageDetail
    private val colorList = listOf("#FFD769", "#8EBEFF", "#B7E0B0", "#FFD2A8")

    @SuppressLint("SetTextI18n")
    override fun onBindViewHolder(holder: Holder<PackageItemBinding>, position: Int) {

        val item = getItem(position)
        holder.binding.root.onOneClick {
            // Tapping the row that is already selected does nothing, so the listener hears only
            // about changes.
            if (selectedPosition != position) {

                selectedPosition = if (selectedPosition == position) selectedPosition else position
                selectedItem = getItem(selectedPosition)

                listener.onItemClicked(selectedItem)

                notifyDataSetChanged()
            }
        }

        when (position) {
            selectedPosition -> holder.binding.ivRadioBtn.setImageResource(R.drawable.pkg_radio_btn_selected)

            else -> holder.binding.ivRadioBtn.setImageResource(R.drawable.radio_btn_circle)

        }
        // Backgrounds cycle through the four tints by position. For example, position 5 gives 5 %
        // 4 = 1, which selects the second colour.
        when (position % 4) {
            0 -> holder.binding.root.background.setTint(Color.parseColor(colorList[0]))
            1 -> holder.binding.root.background.setTint(Color.parseColor(colorList[1]))
            2 -> holder.binding.root.background.setTint(Color.parseColor(colorList[2]))
            else -> holder.binding.root.background.setTint(Color.parseColor(colorList[3]))
        }

        // The price and savings are rounded by convertTorounded before the rupee sign is put in
        // front.
        holder.binding.tvPrice.text = "\u20B9" + convertTorounded(item.discountPrice)
        holder.binding.tvGames.text = "${item.maxGameLimit} Games"
        holder.binding.tvAmount.text = "Upto \u20B9" + convertTorounded(item.rakeSavings)
    }
}

/*
 * Renders a row of payment app icons and tracks which one the user picked. Each bind picks a
 * bundled drawable from the item's id and shows the highlight only at the selected position, while
 * a click stores that position, redraws every row, then reports the item and position to the
 * caller.
 */
package com.quareren.rummy.ui.wallet.adapter

import android.content.Context
import android.graphics.BitmapFactory
import android.util.Base64
import android.view.View
import com.quareren.rummy.R
import com.quareren.rummy.databinding.UpiAppsIconRvLayoutBinding
import com.quareren.rummy.extensions.onOneClick
import com.quareren.rummy.extensions.retrieveString
import com.quareren.rummy.ui.wallet.model.UpiAppDetail
import com.quareren.rummy.utils.EasyBindingAdapter
import com.quareren.rummy.utils.loadImage

class UpiAppsItemsAdapter(
    val context: Context,
    val onItemClicked: (UpiAppDetail, Int) -> Unit
) : EasyBindingAdapter<UpiAppDetail, UpiAppsIconRvLayoutBinding>(R.layout.upi_apps_icon_rv_layout) {
    val userId: String? = retrieveString("USER_ID")
    /**
     * Index of the highlighted row, where -1 matches no position, so nothing is highlighted at
     * first.
     */
    var selectedItemPosition = -1

    override fun onBindViewHolder(holder: EasyBindingAdapter.Holder<UpiAppsIconRvLayoutBinding>, position: Int) {
        val item = getItem(position)
        val decodedByteArray = Base64.decode(item.icon, Base64.NO_WRAP)
        BitmapFactory.decodeByteArray(decodedByteArray, 0, decodedByteArray.size)

        val binding = holder.binding
        with(binding) {
            // Set on every bind because rows are recycled and could otherwise keep an earlier
            // row's highlight.
            selectedItemBg.visibility =
                if (selectedItemPosition == position) View.VISIBLE else View.GONE

            // Ids are compared exactly against fixed app package names, each mapped to its own
            // drawable.
            when (item.id) {
                "others" -> {
                    // The catch-all entry never shows the highlight, even when it is the selected
                    // position.
                    binding.selectedItemBg.visibility = View.GONE
                    binding.upiIconIv.loadImage(R.drawable.upi_others_icon)
                }

                "in.amazon.mShop.android.shopping" -> {
                    binding.upiIconIv.loadImage(R.drawable.upi_logo_amazon)
                }

                "com.google.android.apps.nbu.paisa.user" -> {
                    binding.upiIconIv.loadImage(R.drawable.upi_logo_gpay)
                }

                "com.phonepe.app" -> {
                    binding.upiIconIv.loadImage(R.drawable.upi_logo_phonepe)
                }

                "net.one97.paytm" -> {
                    binding.upiIconIv.loadImage(R.drawable.upi_logo_paytm)
                }

            }

            root.onOneClick {
                selectedItemPosition = position
                // Redrawing all rows is what moves the highlight off the previous row, and the
                // callback runs only after the new position is stored.
                notifyDataSetChanged()
                onItemClicked(item, position)
            }
        }

    }
}

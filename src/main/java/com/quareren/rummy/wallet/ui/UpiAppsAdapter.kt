/*
 * Lists UPI apps, showing each one's name and logo and passing the tapped item to the caller's
 * onClicked callback.
 */
package com.quareren.rummy.wallet.ui

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import com.quareren.rummy.common.base.BaseAdapter
import com.quareren.rummy.extensions.onOneClick
import com.quareren.rummy.databinding.ItemUpiAppsBinding
import com.quareren.rummy.wallet.data.UPIAppInfo

class UpiAppsAdapter(val context: Context,
                     val onClicked: (UPIAppInfo) -> Unit) : BaseAdapter<UPIAppInfo, ItemUpiAppsBinding>() {

    override fun getViewBinding(inflater: LayoutInflater, parent: ViewGroup) : ItemUpiAppsBinding {
        // Passing false leaves attaching the row to its parent to the caller.
        return ItemUpiAppsBinding.inflate(inflater, parent, false)
    }

    override fun bindView(item: UPIAppInfo, binding: ItemUpiAppsBinding, position: Int) {

        binding.apply {
            tvUpiName.text = item.appName
            ivLogo.setImageResource(item.image)
            // The click handler is set on every bind, so a reused row reports the item it
            // currently shows.
            root.onOneClick {
                onClicked(item)
            }
        }
    }
}

/*
 * Shows each subscription package as an image, loaded with a skeleton placeholder, and reports the
 * package to the listener when the image is tapped.
 */
package com.quareren.rummy.ui.subscription.adapter

import com.quareren.rummy.R
import com.quareren.rummy.databinding.SubscriptionItemBinding
import com.quareren.rummy.extensions.onOneClick
import com.quareren.rummy.ui_new.data.SubscriptionPackageDetail
import com.quareren.rummy.utils.EasyBindingAdapter
import com.quareren.rummy.utils.loadImage

class SubscriptionPackageAdapter(private val listener: ItemClicked) :
    EasyBindingAdapter<SubscriptionPackageDetail, SubscriptionItemBinding>(R.layout.subscription_item) {
    interface ItemClicked {
        fun onItemClicked(item: SubscriptionPackageDetail)
    }

    override fun onBindViewHolder(holder: Holder<SubscriptionItemBinding>, position: Int) {

        val item = getItem(position)
        holder.binding.ivPackage.loadImage(item.image, R.drawable.package_skeleton)
        // Only the image responds to taps, not the rest of the row.
        holder.binding.ivPackage.onOneClick {
            listener.onItemClicked(item)
        }
    }
}

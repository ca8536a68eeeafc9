/*
 * Lists UPI payment apps by their installed icon and name, and passes the chosen app to the
 * listener when its row is tapped.
 */
package com.quareren.rummy.ui.subscription.adapter

import android.content.Context
import android.graphics.drawable.Drawable
import com.quareren.rummy.R
import com.quareren.rummy.databinding.CardviewImageAndTextBinding
import com.quareren.rummy.extensions.onOneClick
import com.quareren.rummy.ui.payment.model.UPIAppInfo
import com.quareren.rummy.utils.EasyBindingAdapter

class UPIAppsListAdapter(
    private val context: Context,
    private val listener: ItemClicked
) :
    EasyBindingAdapter<UPIAppInfo, CardviewImageAndTextBinding>(R.layout.cardview_image_and_text) {
    interface ItemClicked {
        fun onItemClicked(item: UPIAppInfo)
    }

    override fun onBindViewHolder(holder: Holder<CardviewImageAndTextBinding>, position: Int) {
        val item = getItem(position)
        // The icon comes from the package manager for the stored package name. getApplicationIcon
        // throws NameNotFoundException if that package is not installed, so the list should hold
        // installed apps only.
        val drawable: Drawable = context.packageManager.getApplicationIcon(item.packageName)

        holder.binding.ivLogo.setImageDrawable(drawable)
        holder.binding.tvUpiName.text = item.appName
        holder.binding.root.onOneClick {
            listener.onItemClicked(item)
        }
    }
}

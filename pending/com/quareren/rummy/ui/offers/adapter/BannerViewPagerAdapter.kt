/*
 * Supplies offer banners to a pager base class: inflateView creates each page from banner_layout,
 * and bindView loads that banner's image into it and routes a tap on the page to onBannerClicked
 * with the matching banner.
 */
package com.quareren.rummy.ui.offers.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.quareren.rummy.R
import com.quareren.rummy.extensions.loadURL
import com.quareren.rummy.extensions.onOneClick
import com.quareren.rummy.ui.wallet.model.OfferBannersInfo
import com.quareren.rummy.utils.RoundRectCornerImageView
import pager.DelayedCallbackRunnable

class BannerViewPagerAdapter(
    context: Context,
    val banners: List<OfferBannersInfo>,
    val onBannerClicked: (OfferBannersInfo) -> Unit
) :
    DelayedCallbackRunnable<OfferBannersInfo>(context, banners, true) {
    val layoutInflater: LayoutInflater = context.getSystemService("layout_inflater") as LayoutInflater
    override fun bindView(convertView: View, position: Int, extra: Int) {
        val bannerImage = convertView.findViewById<RoundRectCornerImageView>(R.id.banner)
        bannerImage.loadURL(banners[position].banner_image, R.drawable.button_border)
        convertView.onOneClick {
            // The banner is looked up by position when the click fires, from the list given to the
            // constructor.
            onBannerClicked.invoke(banners[position])
        }
    }

    override fun inflateView(position: Int, container: ViewGroup, extra: Int): View {
        // Passing false returns the inflated page itself, not attached to container.
        val convertView: View = layoutInflater.inflate(R.layout.banner_layout, container, false)
        return convertView
    }
}

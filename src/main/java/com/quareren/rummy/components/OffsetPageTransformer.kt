package com.quareren.rummy.components

import android.view.View
import androidx.core.view.ViewCompat
import androidx.viewpager2.widget.ViewPager2

/**
 * ViewPager2 page transformer that pulls the neighbouring pages in so [offsetPx] of each shows
 * beside the current one, with [pageMarginPx] between pages.
 */
class OffsetPageTransformer(private val offsetPx: Int, private val pageMarginPx: Int) : ViewPager2.PageTransformer {

    override fun transformPage(page: View, position: Float) {
        val viewPager = page.parent.parent as ViewPager2
        val offset = position * -(2 * offsetPx + pageMarginPx)
        if (viewPager.orientation == ViewPager2.ORIENTATION_HORIZONTAL) {
            page.translationX = if (ViewCompat.getLayoutDirection(viewPager) == ViewCompat.LAYOUT_DIRECTION_RTL) -offset else offset
        } else {
            page.translationY = offset
        }
    }
}

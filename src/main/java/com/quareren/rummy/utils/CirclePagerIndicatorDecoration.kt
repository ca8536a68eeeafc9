/*
 * Draws a centred row of dots into the bottom strip that getItemOffsets reserves under every item,
 * using one shared Paint recoloured for each dot. Sizes are dp values scaled by the system display
 * density.
 */
package com.quareren.rummy.utils

import android.content.res.Resources
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

/**
 * Page dots under a horizontal RecyclerView used as a pager: one dot per item, the first fully
 * visible item's dot drawn in the active colour. Reserves room for the dots below the items.
 */
class CirclePagerIndicatorDecoration : RecyclerView.ItemDecoration() {
    private val density = Resources.getSystem().displayMetrics.density
    private val indicatorHeight = (16 * density).toInt()
    private val radius = 3 * density
    private val spacing = 8 * density
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply { style = Paint.Style.FILL }
    private val activeColor = Color.parseColor("#F2B84F")
    private val inactiveColor = Color.parseColor("#66FFFFFF")

    override fun onDrawOver(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        super.onDrawOver(c, parent, state)
        val count = parent.adapter?.itemCount ?: 0
        if (count <= 1) return
        // With 3 items at density 2, radius is 6 and spacing is 16, so the row is 2*6*3 + 16*2 =
        // 68 px wide, and x starts at the centre of the first dot.
        val totalWidth = 2 * radius * count + spacing * (count - 1)
        var x = (parent.width - totalWidth) / 2f + radius
        val y = parent.height - indicatorHeight / 2f
        val layoutManager = parent.layoutManager as? LinearLayoutManager
        var active = layoutManager?.findFirstCompletelyVisibleItemPosition() ?: RecyclerView.NO_POSITION
        // During a swipe no item may be completely visible, so the first partly visible one is
        // marked; without a LinearLayoutManager, dot 0 is marked.
        if (active == RecyclerView.NO_POSITION) active = layoutManager?.findFirstVisibleItemPosition() ?: 0
        for (i in 0 until count) {
            paint.color = if (i == active) activeColor else inactiveColor
            c.drawCircle(x, y, radius, paint)
            x += 2 * radius + spacing
        }
    }

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        super.getItemOffsets(outRect, view, parent, state)
        // This bottom space on each item is the strip the dots are drawn into.
        outRect.bottom = indicatorHeight
    }
}

/*
 * Gives every RecyclerView item except the first a left offset of overlap pixels; a negative value
 * pulls each item over the one before it.
 */
package com.quareren.rummy.ui.game.view

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

class OverlapDecoration(private val overlap: Int) : RecyclerView.ItemDecoration() {
    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        super.getItemOffsets(outRect, view, parent, state)
        // Views without an adapter position report -1 and get no offset.
        if (parent.getChildAdapterPosition(view) > 0) {
            outRect.left = overlap
        }
    }
}

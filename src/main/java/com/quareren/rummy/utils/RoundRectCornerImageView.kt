/*
 * Image view that clips its drawing to a rectangle with 10-pixel rounded corners, covering the
 * view's full width and height.
 */
package com.quareren.rummy.utils

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Canvas
import android.graphics.Path
import android.graphics.RectF
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageView

class RoundRectCornerImageView @JvmOverloads constructor(
    context: Context?,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : AppCompatImageView(context!!, attrs, defStyleAttr) {
    private var path: Path?=null
    private var rect: RectF?=null
    private val radius = 10f

    init {
        init()
    }

    private fun init() {
        path = Path()
    }

    @SuppressLint("DrawAllocation")
    override fun onDraw(canvas: Canvas) {
        // The bounds are rebuilt on each draw so that the clip follows the current size.
        rect = RectF(0f, 0f, width.toFloat(), height.toFloat())
        path?.addRoundRect(rect, radius, radius, Path.Direction.CW)
        path?.let {
            canvas.clipPath(it)
        }
        // The clip is applied before super draws, so the image is drawn inside the rounded shape.
        super.onDraw(canvas)
    }
}

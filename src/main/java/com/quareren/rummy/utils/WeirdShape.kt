/*
 * Fills a black polygon: a rectangle with its top-right and bottom-left corners cut off
 * diagonally. onResize rebuilds the path from the new size, and draw fills that path with the
 * preset paint.
 */
package com.quareren.rummy.utils

import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import android.graphics.drawable.shapes.Shape

class WeirdShape : Shape() {
    private val border = Paint()
    private val path = Path()
    override fun draw(canvas: Canvas, paint: Paint?) {
        canvas.drawPath(path, border)
    }

    override fun onResize(width: Float, height: Float) {
        super.onResize(width, height)
        // Insets the path by half the stroke width on each side; with width 200 and height 100,
        // the path spans 0.5 to 199.5 across and 0.5 to 99.5 down.
        val offset = STROKE_WIDTH / 2f
        val x1 = offset
        val x2 = width - offset
        val y1 = offset
        val y2 = height - offset
        path.reset()
        path.moveTo(x1 + CORNER, y1) // Move to M1
        path.lineTo(x2 - CORNER, y1) // Line to M2
        path.lineTo(x2, y1 + CORNER) // Line to M3
        path.lineTo(x2, y2) // Line to M4
        path.lineTo(x1 + CORNER, y2) // Line to M5
        path.lineTo(x1, y2 - CORNER) // Line to M6
        // The top-left corner stays square, and close returns the path to its start point.
        path.lineTo(x1, y1) // Line to M7
        path.close()
    }

    companion object {
        private const val CORNER = 35f
        private const val STROKE_WIDTH = 1f
        private val COLOUR = Color.BLACK
    }

    init {
        border.color = COLOUR
        border.style = Paint.Style.FILL
        border.strokeWidth = STROKE_WIDTH
        border.isAntiAlias = true
        border.isDither = true
        border.strokeJoin = Paint.Join.ROUND
        border.strokeCap = Paint.Cap.ROUND
    }
}

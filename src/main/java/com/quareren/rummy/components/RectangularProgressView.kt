/*
 * Draws a progress stroke as an arc around the view centre, with a length that follows progress.
 * The Paint is configured from RectangularProgressView attributes and from the color, width and
 * corner-radius properties. animDirectionClockWise picks the direction, and setting progress to
 * zero or below hides the view.
 */
package com.quareren.rummy.components

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.CornerPathEffect
import android.graphics.Paint
import android.graphics.Path
import android.util.AttributeSet
import android.view.View
import com.quareren.rummy.R
import com.quareren.rummy.extensions.dpToPx
import com.quareren.rummy.extensions.printTrace

class RectangularProgressView(context: Context, attrs: AttributeSet) : View(context, attrs) {

    /**
     * Stroke width in pixels. It starts at 3dp and is replaced whenever progressWidth is set.
     */
    private var dpUnit = dpToPx(3f)
    private var outlinePaint = Paint()


    /**
     * Value of the progress you want to set. The value should be between 0 and 100.
     */
    var progress: Float = 0.toFloat()
        set(progress) {
            field = progress
            visibility = if (progress > 0) View.VISIBLE else View.GONE
            invalidate()
        }

    var progressWidth: Float = 3.toFloat()
        set(progressWidth) {
            field = progressWidth
            // progressWidth is in dp. The paint gets the pixel value, which drawOutline also uses
            // to inset the arc.
            dpUnit = dpToPx(progressWidth.toFloat())
            outlinePaint.strokeWidth = dpUnit
        }

    var color: Int = context.resources.getColor(R.color.gold)
        set(color) {
            field = color
            outlinePaint.color = color
        }

    var cornerRadius = 0
        set(radius) {
            field = radius
            // The radius is given in dp and converted to pixels for the path effect that rounds
            // the path's corners.
            outlinePaint.pathEffect = CornerPathEffect(dpToPx(radius).toFloat())
        }

    var animDirectionClockWise: Boolean = false

    init {
        outlinePaint.isAntiAlias = true
        outlinePaint.style = Paint.Style.STROKE
        outlinePaint.isDither = true
        outlinePaint.strokeJoin = Paint.Join.ROUND
        outlinePaint.strokeCap = Paint.Cap.ROUND
        outlinePaint.setShadowLayer(dpToPx(0).toFloat(), 0f, 0f, Color.BLUE)

        val array = context.obtainStyledAttributes(attrs, R.styleable.RectangularProgressView)
        // Attribute indices read here are 0 for direction, 1 for color, 2 for progress, 3 for
        // stroke width and 4 for corner radius. Each else branch applies the default straight to
        // the paint, because property initializers do not run their setters.
        if (array.hasValue(1)) {
            // check for color resource
            outlinePaint.color = array.getColor(
                1,
                Color.parseColor("#E9BC42")
            )
        } else {
            outlinePaint.color = Color.parseColor("#E9BC42")
        }
        if (array.hasValue(4)) {
            cornerRadius = array.getInt(4, 0)
        } else {
            outlinePaint.pathEffect = CornerPathEffect(dpToPx(cornerRadius).toFloat())
        }
        if (array.hasValue(3)) {
            progressWidth = array.getInt(3, 3).toFloat()
        } else {
            outlinePaint.strokeWidth = dpUnit
        }
        if (array.hasValue(2)) {
            // This goes through the setter, so an absent or zero progress attribute leaves the
            // view GONE.
            progress = array.getFloat(2, 0f)
        } else {
            progress = 0.toFloat()
        }
        if (array.hasValue(0)) {
            animDirectionClockWise = array.getBoolean(0, false)
        } else {
            animDirectionClockWise = false
        }
        array.recycle()

        invalidate()
    }

    private fun drawOutline(canvas: Canvas) {
        val path = Path()
        // Insetting by half the stroke keeps the stroke inside the canvas. The radius comes from
        // the smaller side, so on a non-square view the arc is a centred circle.
        val off = dpUnit / 2
        val width = canvas.width - off
        val height = canvas.height - off
        val x_center = off / 2 + width / 2f
        val y_center = off / 2 + height / 2f
        val radius = Math.min(width, height) / 2f - off / 2
        path.moveTo(x_center, y_center)
        // sweep is 360 degrees plus the 45-degree offset, so sAngle depends only on progress.
        // With progress 50: sweep 405, sAngle 202.5.
        val sweep = 360f + 45f
        val sAngle = sweep * progress / 100
        // The arc starts at -90 degrees, the top. The clockwise sweep is sAngle minus 45, so
        // progress 50 gives 157.5 degrees and progress 100 gives a full 360. The other direction
        // negates that sweep.
        if (!animDirectionClockWise) {
            path.addArc(
                x_center - radius,
                y_center - radius,
                x_center + radius,
                y_center + radius,
                -90F,
                -sAngle + 45
            )
        } else {
            path.addArc(
                x_center - radius,
                y_center - radius,
                x_center + radius,
                y_center + radius,
                -90F,
                sAngle - 45
            )
        }
        canvas.drawPath(path, outlinePaint)
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        // Exceptions while drawing are passed to printTrace, and that frame is left without the
        // outline.
        try {
            drawOutline(canvas)
        } catch (e: Exception) {
            e.printTrace()
        }
    }
}

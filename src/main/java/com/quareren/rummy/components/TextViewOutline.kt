package com.quareren.rummy.components

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView

/**
 * A text view whose text is drawn with a dark outline under the fill (the winnings amount of
 * jax_club_items_old).
 */
class TextViewOutline @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = android.R.attr.textViewStyle) :
    AppCompatTextView(context, attrs, defStyleAttr) {

    private val outlineWidth = 2 * resources.displayMetrics.density
    private var drawingOutline = false

    override fun onDraw(canvas: Canvas) {
        val fill = currentTextColor
        // First pass: the stroke in the outline colour; second pass: the text in its own colour.
        drawingOutline = true
        paint.style = Paint.Style.STROKE
        paint.strokeWidth = outlineWidth
        setTextColor(Color.BLACK)
        super.onDraw(canvas)
        paint.style = Paint.Style.FILL
        setTextColor(fill)
        drawingOutline = false
        super.onDraw(canvas)
    }

    // setTextColor inside onDraw must not schedule another draw.
    override fun invalidate() {
        if (!drawingOutline) super.invalidate()
    }
}

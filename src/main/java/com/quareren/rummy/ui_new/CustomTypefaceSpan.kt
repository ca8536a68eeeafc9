package com.quareren.rummy.ui_new

import android.graphics.Paint
import android.graphics.Typeface
import android.text.TextPaint
import android.text.style.MetricAffectingSpan

/**
 * Draws the spanned text in [typeface] (a font resource loaded with ResourcesCompat.getFont);
 * a null typeface leaves the text as it is. [family] is kept for callers that pass a name.
 */
class CustomTypefaceSpan(private val family: String, private val typeface: Typeface?) : MetricAffectingSpan() {

    constructor(typeface: Typeface?) : this("", typeface)

    override fun updateDrawState(ds: TextPaint) = apply(ds)

    override fun updateMeasureState(paint: TextPaint) = apply(paint)

    private fun apply(paint: Paint) {
        val tf = typeface ?: return
        // Keep any bold/italic the old typeface asked for but the new one lacks.
        val missing = (paint.typeface?.style ?: 0) and tf.style.inv()
        if (missing and Typeface.BOLD != 0) paint.isFakeBoldText = true
        if (missing and Typeface.ITALIC != 0) paint.textSkewX = -0.25f
        paint.typeface = tf
    }
}

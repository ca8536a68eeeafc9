/*
 * Draws one line of text rotated a quarter turn counter-clockwise, so it reads from bottom to top.
 * onMeasure fills text_bounds from the paint, and the measure helpers swap the text's width and
 * height into the view's height and width. onDraw then translates and rotates the canvas before
 * drawing the centred text. Text, color and size come from verticaltextview attributes or the
 * setters.
 */
package com.quareren.rummy.components

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Rect
import android.text.TextPaint
import android.util.AttributeSet
import android.view.View
import com.quareren.rummy.R

class VerticalTextView : View {
    companion object {
        /**
         * The paint uses this as a raw pixel size, not scaled by density.
         */
        const val DEFAULT_TEXT_SIZE = 15
    }

    private var mText: String? = null
    private var mTextPaint: TextPaint? = null
    /**
     * Ascent is negative, so paddingLeft - mAscent moves the baseline right. It is set in
     * measureHeight and stays 0 until the first measure.
     */
    private var mAscent: Int = 0

    /**
     * Holds the last measured bounds of mText. It stays empty until a measure pass runs with
     * non-null text.
     */
    private val text_bounds: Rect = Rect()

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        // Load attributes
        initLabelView()
        val array = context.obtainStyledAttributes(
            attrs,
            R.styleable.verticaltextview
        )

        val text = array.getString(0)
        if (text != null) {
            this.setText(text.toString())
        }
        this.setTextColor(array.getColor(1, Color.BLACK))

        // Read in pixels. A missing or zero size keeps DEFAULT_TEXT_SIZE.
        val textSize = array.getDimensionPixelOffset(2, 0)

        if (textSize > 0) {
            this.setTextSize(textSize.toInt())
        }

        array.recycle()
    }

    constructor(context: Context) : super(context) {
        initLabelView()
    }

    private fun initLabelView() {
        mTextPaint = TextPaint()
        mTextPaint!!.isAntiAlias = true
        mTextPaint!!.textSize = DEFAULT_TEXT_SIZE.toFloat()
        mTextPaint!!.color = -0x1000000
        mTextPaint!!.textAlign = Paint.Align.CENTER
    }

    /**
     * Render the text
     *
     */
    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        try {
            // With centre alignment the text is centred on this point. With paddingTop 4 and text
            // 100 px wide, it spans 4 to 104 down the view.
            val off_sets = this.paddingTop + text_bounds.width() / 2f
            canvas.translate((this.paddingLeft - mAscent).toFloat(), off_sets)
            canvas.rotate(-90F)
            // When mText is null the !! throws, and the empty catch leaves the view blank.
            canvas.drawText(mText!!, 0f, 0f, mTextPaint!!)
        } catch (e: Exception) {
        }
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        try {
            // Null text makes this throw, and text_bounds then keeps its previous value for the
            // size calculations.
            mTextPaint!!.getTextBounds(mText!!, 0, mText!!.length, text_bounds)
        } catch (e: Exception) {
        }
        setMeasuredDimension(measureWidth(widthMeasureSpec), measureHeight(heightMeasureSpec))
    }

    private fun measureWidth(measureSpec: Int): Int {
        val specMode = MeasureSpec.getMode(measureSpec)
        val specSize = MeasureSpec.getSize(measureSpec)

        // The text's height becomes the width. For example, a bounds height of 20 with 5 px
        // padding on each side gives 30, which AT_MOST 25 cuts to 25.
        val preferred = text_bounds.height() + paddingLeft + paddingRight

        return if (specMode == MeasureSpec.EXACTLY) {
            // We were told how big to be
            specSize
        } else {
            if (specMode == MeasureSpec.AT_MOST) {
                // Respect AT_MOST value if that was what is called for by measureSpec
                Math.min(preferred, specSize)
            } else preferred
        }
    }

    private fun measureHeight(measureSpec: Int): Int {
        var result = 0
        val specMode = MeasureSpec.getMode(measureSpec)
        var specSize = MeasureSpec.getSize(measureSpec)

        mAscent = mTextPaint!!.ascent().toInt()

        if (specMode == MeasureSpec.EXACTLY) {
            result = specSize
        } else {
            // Unless EXACTLY forces the given size, the height is the text width plus the vertical
            // padding.
            result = text_bounds.width() + paddingTop + paddingBottom
            if (specMode == MeasureSpec.AT_MOST) {
                result = Math.min(result, specSize)
            }
        }
        return result
    }

    fun setText(text: String?) {
        mText = text
        // New text changes the measured size, so this calls requestLayout as well as invalidate.
        // setTextColor only needs a redraw.
        requestLayout()
        invalidate()
    }

    fun setTextColor(color: Int) {
        mTextPaint!!.color = color
        invalidate()
    }

    fun setTextSize(size: Int) {
        mTextPaint!!.textSize = size.toFloat()
        requestLayout()
        invalidate()
    }
}

/*
 * Draws a translucent black overlay with circular holes over the anchor views and an optional
 * message centered on it. Each Config captures its anchor's window position once, at construction,
 * so anchors must already be laid out. onDraw builds an inverse even-odd path from the circles,
 * clips to it and fills the clipped area. Hole centers are window coordinates, so they line up
 * only when the overlay sits at the window origin. Touching the overlay removes it from its
 * parent.
 */
package com.quareren.rummy.components

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import android.graphics.Rect
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import androidx.core.content.res.ResourcesCompat
import com.quareren.rummy.R
import com.quareren.rummy.extensions.dpToPx
import kotlin.math.max

class FocusView : View {

    private val mPath = Path()

    private lateinit var mSemiBlackPaint: Paint

    private val textPaint by lazy {
        Paint()
                .apply {
                    color = Color.parseColor("#00fffc")
                    textAlign = Paint.Align.CENTER
                    typeface = ResourcesCompat.getFont(context, R.font.proxima_nova_bold)
                    textSize = 24.dpToPx().toFloat()
                }
    }

    private val textStrokePaint by lazy {
        Paint()
                .apply {
                    style = Paint.Style.STROKE
                    color = Color.BLACK
                    strokeWidth = 2f
                    textAlign = Paint.Align.CENTER
                    typeface = ResourcesCompat.getFont(context, R.font.proxima_nova_bold)
                    textSize = 24.dpToPx().toFloat()
                }
    }

    private val textRect = Rect()

    /**
     * Center and diameter are fixed when created, so later moves of the anchor are not reflected.
     * For a 100x60 anchor at (40, 200), x = 90, y = 230 and size = 100 + focusPadding. The width /
     * 2 and height / 2 steps use integer division.
     */
    inner class Config(val anchor: View) {
        val x: Float
        val y: Float
        val size: Float
        val paint: Paint

        init {
            val location = intArrayOf(0, 0)
            anchor.getLocationInWindow(location)
            x = location[0].toFloat() + anchor.width / 2
            y = location[1].toFloat() + anchor.height / 2
            size = max(anchor.width, anchor.height).toFloat() + focusPadding
            paint = Paint().apply { color = Color.TRANSPARENT }
        }

    }

    /**
     * String resource id of the message; 0 means no text is drawn.
     */
    private var msg: Int = 0
    private var configs: List<Config>? = null

    /**
     * A null context throws a NullPointerException from the !! operator.
     */
    constructor(context: Context?) : super(context!!) {
        // A high z keeps the overlay drawn above its sibling views.
        z = 9999f
        this.setOnTouchListener { view, event -> dismissOnTouch(this, view, event) }
        initPaints()
    }

    constructor(context: Context?, attrs: AttributeSet?) : super(context!!, attrs) {
        z = 9999f
        setOnTouchListener { view, event -> dismissOnTouch(this, view, event) }
        initPaints()
    }

    constructor(context: Context?, attrs: AttributeSet?, defStyleAttr: Int) : super(context!!, attrs, defStyleAttr) {
        z = 9999f
        setOnTouchListener { view, event -> dismissOnTouch(this, view, event) }
        initPaints()
    }

    constructor(context: Context?, msg: Int, vararg anchorViews: View) : super(context!!) {
        z = 9999f
        setOnTouchListener { view, event -> dismissOnTouch(this, view, event) }
        this.msg = msg
        configs = anchorViews.map { Config(it) }
        initPaints()
    }

    /**
     * The clip size is read before textRect is reused for the text bounds. Alignment is forced to
     * LEFT because x is computed from the text's left edge, overriding the CENTER set on both
     * paints. The text is then lowered by half of focusPadding.
     */
    private fun drawCenter(canvas: Canvas, paint: Paint, text: String) {
        canvas.getClipBounds(textRect)
        val cHeight = textRect.height()
        val cWidth = textRect.width()
        paint.textAlign = Paint.Align.LEFT
        paint.getTextBounds(text, 0, text.length, textRect)
        val x = cWidth / 2f - textRect.width() / 2f - textRect.left
        val y = cHeight / 2f + textRect.height() / 2f - textRect.bottom
        canvas.drawText(text, x, y + focusPadding / 2, paint)
    }

    private fun initPaints() {
        mSemiBlackPaint = Paint().apply {
            color = Color.TRANSPARENT
        }
        mSemiBlackPaint.strokeWidth = 10f
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        mPath.reset()
        // Inverse fill covers everything outside the circles. Where two circles overlap, even-odd
        // counts that area as outside, so it gets dimmed too.
        mPath.fillType = Path.FillType.INVERSE_EVEN_ODD
        configs?.forEach {
            mPath.addCircle(it.x, it.y, it.size / 2, Path.Direction.CW)
            canvas.drawCircle(it.x, it.y, it.size / 2, it.paint)
        }
        canvas.drawPath(mPath, mSemiBlackPaint)
        // The clip limits the translucent fill below to the area outside the holes.
        canvas.clipPath(mPath)
        canvas.drawColor(Color.parseColor("#A6000000"))
        if (msg != 0) {
            drawCenter(canvas, textPaint, context.getString(msg))
            // The stroke paint is drawn after the fill, so the black outline sits on top of the
            // colored text.
            drawCenter(canvas, textStrokePaint, context.getString(msg))
        }
    }

    companion object {

        // Removes the overlay from its parent as soon as it is touched
        @JvmStatic
        private fun dismissOnTouch(focusView: FocusView, view: View, event: MotionEvent): Boolean {
            // The view must be in a ViewGroup when touched, or the cast throws. Returning false
            // leaves the event unconsumed.
            if (event.action == MotionEvent.ACTION_DOWN) {
                val parent = focusView.parent as ViewGroup
                parent.removeView(focusView)
            }
            return false
        }


    }

}

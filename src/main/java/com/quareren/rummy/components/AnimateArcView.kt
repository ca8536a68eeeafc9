/*
 * Custom view that draws a radial-gradient pie wedge from the top of a square area as a countdown
 * indicator. startAnim computes a starting sweep from elapsed and total times, makes the view
 * visible and runs a CountDownTimer that adds one degree per tick and redraws each time. stopAnim
 * hides the view and cancels the timer. The bounds and gradient are rebuilt on measure from the
 * fixed layout width.
 */
package com.quareren.rummy.components

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RadialGradient
import android.graphics.RectF
import android.graphics.Shader
import android.os.CountDownTimer
import android.util.AttributeSet
import android.view.View
import com.quareren.rummy.R
import kotlin.math.abs

class AnimateArcView(context: Context, attrs: AttributeSet) : View(context, attrs) {
    private val paint = Paint()
    private var size = 0f
    var sweepAngle = 0f
    private lateinit var rectF: RectF
    var animateCounter: CountDownTimer? = null
    var startColor = Color.parseColor("#716200")
    /**
     * Only endColor rebuilds the gradient on assignment; a new startColor or isGraceTime appears
     * after the next measure or endColor change.
     */
    var endColor = Color.parseColor("#e1c300")
        set(value) {
            field = value
            setGradient()
        }
    var isGraceTime = false

    init {
        setBackgroundResource(R.drawable.transparent_black_disk)
    }

    private fun setGradient() {
        // size stays 0 until measured, which leaves rectF uninitialized; onDraw's catch swallows
        // that access error.
        if (size > 0) {
            rectF = RectF(0f, 0f, size, size)
            paint.setDither(true)

            val gradient = if (isGraceTime)
                RadialGradient(
                    size / 2,
                    size / 2,
                    size / 2,
                    Color.parseColor("#760000"),
                    Color.parseColor("#EC0000"),
                    Shader.TileMode.CLAMP
                ) else
                RadialGradient(
                    size / 2,
                    size / 2,
                    size / 2,
                    startColor,
                    endColor,
                    Shader.TileMode.CLAMP
                )
            paint.setShader(gradient)
        }
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        try {
            canvas.drawArc(rectF, 270f, sweepAngle, true, paint)
        } catch (ex: Exception) {
        }
    }

    @SuppressLint("DrawAllocation")
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        // The layout width serves as the diameter, so WRAP_CONTENT or MATCH_PARENT gives a
        // negative size and no gradient is built.
        size = layoutParams.width.toFloat()
        setGradient()
    }

    //region Start Anim
    fun startAnim(
        element: Long,
        isGraceTime: Boolean,
        animationDuration: Int? = 40,
        graceTime: Int? = 15
    ) {
        var elapsed = element
        this.isGraceTime = isGraceTime
        val animationDuration = (animationDuration?.toLong()
            ?: 40) * 1000
        val graceTimeAllowed = (graceTime?.toLong()
            ?: 15) * 1000
        val totalTime: Long
        val elapsedTime: Long
        if (isGraceTime) {
            totalTime = graceTimeAllowed
            // Elapsed is capped 100 ms below the total, so the computed angle stays positive and a
            // timer still runs.
            if (elapsed > totalTime)
                elapsed = totalTime - 100
            elapsedTime = elapsed
        } else {
            totalTime = animationDuration
            if (elapsed > totalTime)
                elapsed = totalTime - 100
            elapsedTime = elapsed
        }
        // Example: with a 40 s duration and element 10000, angle is (30000/40000)·365 = 273.75 and
        // sweepAngle is -91.25, drawn counterclockwise from the top.
        val angle = ((totalTime - elapsedTime) / totalTime.toFloat()) * 365
        stopAnim()
        visibility = View.VISIBLE
        sweepAngle = angle - 365

        invalidate()
        // toLong truncates toward zero, so sweeps between -1 and 0 degrees give 0 and start no
        // timer.
        val counterElapsed = sweepAngle.toLong()
        // The timer steps the arc by one degree per tick, so a zero angle has nothing to animate
        if (abs(counterElapsed) != 0L) {
            // Continuing the example: a 10000 ms timer ticks every 10000/91 ≈ 109 ms and raises
            // the sweep by about one degree per tick toward 0.
            animateCounter = object : CountDownTimer(elapsed, elapsed / abs(counterElapsed)) {
                override fun onTick(millisUntilFinished: Long) {
                    invalidate()
                    sweepAngle++
                }

                override fun onFinish() {
                    // Resets the sweep without invalidate, so the last drawn arc stays until the
                    // next redraw.
                    sweepAngle = 0f
                }
            }.start()
        }
    }
    //endregion

    //region Stop Anim
    fun stopAnim() {
        // sweepAngle is left unchanged here; the next startAnim overwrites it.
        visibility = View.GONE
        animateCounter?.cancel()
    }
    //endregion
}

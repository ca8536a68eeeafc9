/*
 * A WebView that acts as a vertical nested-scrolling child. On each finger move, onTouchEvent
 * first offers the distance to the parent, shifts a copy of the event by what the parent took,
 * lets WebView scroll, and then reports the consumed and unconsumed parts. On release, a fast
 * enough velocity starts a separate OverScroller fling. computeScroll then steps that fling every
 * frame and reports each step to the parent as a non-touch nested scroll. The NestedScrollingChild
 * overrides all forward to childHelper.
 */
package com.ixvotor.webview

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.VelocityTracker
import android.view.ViewConfiguration
import android.webkit.WebView
import android.widget.OverScroller

import androidx.core.view.NestedScrollingChild
import androidx.core.view.NestedScrollingChildHelper
import androidx.core.view.ViewCompat

class NestedScrollWebView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = android.R.attr.webViewStyle,
) : WebView(context, attrs, defStyleAttr), NestedScrollingChild {
    /**
     * Filled by dispatchNestedPreScroll with what the parent consumed; index 1 is the vertical
     * amount.
     */
    private val scrollConsumed = IntArray(2)
    private val scrollOffset = IntArray(2)
    /**
     * Screen-relative Y of the previous event, so the delta is not skewed when the parent moves
     * this view.
     */
    private var lastTouchY = 0
    /**
     * Created on the first touch event of a gesture and recycled and set to null again on UP or
     * CANCEL.
     */
    private var velocityTracker: VelocityTracker? = null

    private val childHelper: NestedScrollingChildHelper = NestedScrollingChildHelper(this)

    init {
        isNestedScrollingEnabled = true
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(originalEvent: MotionEvent): Boolean {
        if (velocityTracker == null) {
            velocityTracker = VelocityTracker.obtain()
        }
        // The copy can be offset without changing the caller's event; every path recycles it after
        // super.onTouchEvent.
        val event = MotionEvent.obtain(originalEvent)
        when (originalEvent.action) {
            MotionEvent.ACTION_DOWN -> {
                lastTouchY = originalEvent.rawY.toInt()
                startNestedScroll(ViewCompat.SCROLL_AXIS_VERTICAL)
                velocityTracker!!.addMovement(event)
                // A new touch halts any fling still running from the previous gesture.
                scroller.computeScrollOffset()
                if (!scroller.isFinished) {
                    scroller.abortAnimation()
                }
            }
            MotionEvent.ACTION_MOVE -> {
                val y = originalEvent.rawY.toInt()
                // Positive when the finger moves up: last 500, now 470 gives 30.
                val deltaY = lastTouchY - y

                if (dispatchNestedPreScroll(0, deltaY, scrollConsumed, scrollOffset)) {
                    // Adding the parent's share makes WebView see only the rest: delta 30 with 10
                    // consumed leaves a 20 px move.
                    event.offsetLocation(0f, scrollConsumed[1].toFloat())
                }
                lastTouchY = y

                val scrollY = scrollY

                val scrolledY: Int

                // At the top, the whole delta is reported as unconsumed. Otherwise a move past the
                // top is clipped: scrollY 20 and delta -50 give newScrollY -30, the event is
                // shifted down 30, and -30 goes to the parent as unconsumed.
                if (scrollY == 0) {
                    scrolledY = deltaY
                } else {
                    val newScrollY = scrollY + deltaY

                    if (newScrollY < 0) {
                        event.offsetLocation(0f, (-newScrollY).toFloat())
                        scrolledY = newScrollY
                    } else {
                        scrolledY = 0
                    }
                }

                velocityTracker!!.addMovement(event)

                // WebView scrolls before the result is reported, so the parent learns of it
                // afterwards.
                val returnValue = super.onTouchEvent(event).also { event.recycle() }

                dispatchNestedScroll(0, (deltaY - scrolledY), 0, scrolledY, scrollOffset)
                return returnValue
            }
            MotionEvent.ACTION_CANCEL -> {
                stopNestedScroll()
                if (velocityTracker != null) {
                    velocityTracker!!.recycle()
                    velocityTracker = null
                }
            }
            MotionEvent.ACTION_UP -> {
                // A unit of 1000 gives pixels per second, capped at the system maximum.
                velocityTracker!!.computeCurrentVelocity(1000, maxFlingVelocity.toFloat())
                val velocityY = velocityTracker!!.yVelocity.toInt()
                if (Math.abs(velocityY) > minFlingVelocity) {
                    // The non-touch session starts before the touch session is stopped below, so
                    // the parent stays attached for the fling.
                    childHelper.startNestedScroll(ViewCompat.SCROLL_AXIS_VERTICAL, ViewCompat.TYPE_NON_TOUCH)
                    // The velocity is negated because a downward finger fling scrolls content up.
                    // X is fixed, and Y is unbounded so the fling can carry past the top.
                    scroller.fling(
                        scrollX, scrollY, 0, -velocityY, 0, 0, Integer.MIN_VALUE,
                        Integer.MAX_VALUE, 0, 0,
                    )
                    // This is the baseline for the first per-frame delta in computeScroll.
                    lastScrollerY = scrollY
                    ViewCompat.postInvalidateOnAnimation(this)
                }
                stopNestedScroll()
                if (velocityTracker != null) {
                    velocityTracker!!.recycle()
                    velocityTracker = null
                }
            }
        }
        // DOWN, CANCEL, UP and any other action end here with the offset copy.
        return super.onTouchEvent(event).also { event.recycle() }
    }

    private val minFlingVelocity: Int
    private val maxFlingVelocity: Int
    private var lastScrollerY = 0
    private val scroller: OverScroller

    /**
     * Sets up the fling scroller and the system's minimum and maximum fling velocities in pixels.
     */
    init {
        scroller = OverScroller(context)
        val viewConfiguration = ViewConfiguration.get(context)
        minFlingVelocity = viewConfiguration.scaledMinimumFlingVelocity
        maxFlingVelocity = viewConfiguration.scaledMaximumFlingVelocity
    }

    /**
     * Runs each frame while postInvalidateOnAnimation keeps scheduling it, and advances the fling
     * by one step.
     */
    override fun computeScroll() {
        super.computeScroll()

        if (scroller.computeScrollOffset()) {
            val flingY = scroller.currY

            // Change since the last frame: 300 to 340 gives 40.
            val deltaScrolledY = flingY - lastScrollerY
            if (deltaScrolledY != 0) {
                val currentScrollY = scrollY

                // Split the fling step into the part consumed by this view and the part left for the parent
                var withinParentScrollY = 0
                var outsideParentScrollY = 0
                if (currentScrollY == 0) {
                    withinParentScrollY = 0
                    outsideParentScrollY = deltaScrolledY
                } else {
                    // Example: scrollY 15 with a step of -40 gives newScrollY -25, so -15 is
                    // consumed here and -25 goes to the parent.
                    val newScrollY = currentScrollY + deltaScrolledY
                    if (newScrollY < 0) {
                        withinParentScrollY = -currentScrollY
                        outsideParentScrollY = newScrollY
                    } else {
                        withinParentScrollY = deltaScrolledY
                        outsideParentScrollY = 0
                    }
                }

                // The step is only reported to the parent; nothing here changes this view's own
                // scroll position.
                childHelper.dispatchNestedScroll(
                    0, withinParentScrollY, 0, outsideParentScrollY, null,
                    ViewCompat.TYPE_NON_TOUCH, null,
                )
            }
            lastScrollerY = flingY
            ViewCompat.postInvalidateOnAnimation(this)
        } else {
            // When the fling ends, the non-touch session is closed and the baseline is reset for
            // the next fling.
            if (childHelper.hasNestedScrollingParent(ViewCompat.TYPE_NON_TOUCH)) {
                childHelper.stopNestedScroll(ViewCompat.TYPE_NON_TOUCH)
            }
            lastScrollerY = 0
        }
    }

    // NestedScrolling 확장
    override fun setNestedScrollingEnabled(enabled: Boolean) = childHelper.setNestedScrollingEnabled(enabled)

    override fun isNestedScrollingEnabled(): Boolean = childHelper.isNestedScrollingEnabled()

    /**
     * These interface methods use type 0, the touch type; the fling path calls childHelper
     * directly with TYPE_NON_TOUCH.
     */
    override fun startNestedScroll(axes: Int): Boolean = childHelper.startNestedScroll(axes, 0)

    override fun stopNestedScroll() = childHelper.stopNestedScroll(0)

    override fun hasNestedScrollingParent(): Boolean = childHelper.hasNestedScrollingParent(0)

    override fun dispatchNestedScroll(
        dxConsumed: Int,
        dyConsumed: Int,
        dxUnconsumed: Int,
        dyUnconsumed: Int,
        offsetInWindow: IntArray?,
    ): Boolean = childHelper.dispatchNestedScroll(dxConsumed, dyConsumed, dxUnconsumed, dyUnconsumed, offsetInWindow)

    override fun dispatchNestedPreScroll(
        dx: Int,
        dy: Int,
        consumed: IntArray?,
        offsetInWindow: IntArray?,
    ): Boolean = childHelper.dispatchNestedPreScroll(dx, dy, consumed, offsetInWindow, 0)

    override fun dispatchNestedPreFling(velocityX: Float, velocityY: Float): Boolean = childHelper.dispatchNestedPreFling(velocityX, velocityY)

    override fun dispatchNestedFling(
        velocityX: Float,
        velocityY: Float,
        consumed: Boolean,
    ): Boolean = childHelper.dispatchNestedFling(velocityX, velocityY, consumed)
}

package com.quareren.rummy.utils

import android.graphics.Point
import android.view.View

/**
 * x and y are the touch offset inside v, truncated to whole pixels, for example 12.7 becomes 12.
 * The shadow uses v's full size.
 */
class CustomDragShadowBuilder(private var v: View, private val x: Float, private val y: Float) : View.DragShadowBuilder(v) {

    override fun onProvideShadowMetrics(shadowSize: Point, touchPoint: Point) {
        // set custom shadow size
        shadowSize.set(v.width, v.height)

        // set what part of shadow being dragged under touch
        touchPoint.set(x.toInt(), y.toInt())
    }
}

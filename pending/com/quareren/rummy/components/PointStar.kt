/*
 * Inflates the points_star layout into this FrameLayout and keeps two properties in sync with it.
 * point writes its number into the points text, and color repaints the star's "p1" and "p2" paths
 * through a VectorPathEditor bound to the star image.
 */
package com.quareren.rummy.components

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import com.quareren.rummy.R
import com.quareren.rummy.extensions.changePathColor
import vectors.VectorPathEditor

class PointStar(context: Context, attrs: AttributeSet) :
    FrameLayout(context, attrs) {

    /**
     * The initial 0 skips the setter, so the text shows the layout's own value until point is
     * assigned.
     */
    var point: Int = 0
        /**
         * Change the point text
         */
        set(point) {
            field = point
            mainView.findViewById<TextView>(R.id.points).text = point.toString()
        }

    var color: Int = 0
        /**
         * Change the color of the point selected
         */
        set(color) {
            field = color
            vector.changePathColor("p1", color)
            vector.changePathColor("p2", color)
            mainView.findViewById<ImageView>(R.id.star).invalidate()
        }

    private val mainView: View = LayoutInflater.from(context).inflate(R.layout.points_star, null)
    private val vector: VectorPathEditor

    init {
        addView(mainView)
        vector = VectorPathEditor(context, mainView.findViewById<ImageView>(R.id.star))
    }
}

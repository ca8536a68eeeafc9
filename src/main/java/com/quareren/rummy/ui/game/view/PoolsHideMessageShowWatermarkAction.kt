/*
 * Hides the tv_msg label and shows the watermark layout when invoked as a no-argument function.
 */
package com.quareren.rummy.ui.game.view

import android.view.View
import android.widget.RelativeLayout
import android.widget.TextView
import com.quareren.rummy.R

internal class PoolsHideMessageShowWatermarkAction(private val fragment: PoolsGameFragment) : () -> Unit {
    /**
     * Swaps the message label for the watermark.
     */
    override fun invoke() {
        // requireView throws if the fragment has no view, so invoke must run while it exists.
        fragment.requireView().findViewById<TextView>(R.id.tv_msg).visibility = View.GONE
        fragment.requireView().findViewById<RelativeLayout>(R.id.watermark).visibility = View.VISIBLE
    }

}

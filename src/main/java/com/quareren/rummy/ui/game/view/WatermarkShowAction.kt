/*
 * Hides the tv_msg text with GONE, the same step HideTvMsgAction performs, and makes the watermark
 * layout visible.
 */
package com.quareren.rummy.ui.game.view

import android.view.View
import android.widget.RelativeLayout
import android.widget.TextView
import com.quareren.rummy.R

class WatermarkShowAction(private val fragment: KOGameFragment) : () -> Unit {
    override fun invoke() {
        fragment.requireView().findViewById<TextView>(R.id.tv_msg).visibility = View.GONE
        fragment.requireView().findViewById<RelativeLayout>(R.id.watermark).visibility = View.VISIBLE
    }
}

/*
 * Hides the tv_msg text and shows the watermark layout in its place. The fragment's view must
 * exist, because view!! throws otherwise.
 */
package com.quareren.rummy.ui.game.view

import android.view.View
import android.widget.RelativeLayout
import android.widget.TextView
import com.quareren.rummy.R

internal class HideTvMsg(private val fragment: DealsGameFragment) : () -> Unit {
    override fun invoke() {
        fragment.view!!.findViewById<TextView>(R.id.tv_msg).visibility = View.GONE
        fragment.view!!.findViewById<RelativeLayout>(R.id.watermark).visibility = View.VISIBLE
    }
}

/*
 * Hides the tv_msg text with GONE, so it frees its layout space, and shows the watermark image in
 * its place; the fragment's view must exist, because view!! throws when it is null.
 */
package com.quareren.rummy.ui.game.view

import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import com.quareren.rummy.R
import kotlin.jvm.internal.Lambda

internal class HideMessageShowWatermarkAction(private val owner: PointsGameFragment) : Lambda<Unit>(0),
    Function0<Unit> {
    override fun invoke() {
        owner.view!!.findViewById<TextView>(R.id.tv_msg).visibility = View.GONE
        owner.view!!.findViewById<AppCompatImageView>(R.id.watermark).visibility =
            View.VISIBLE
    }
}

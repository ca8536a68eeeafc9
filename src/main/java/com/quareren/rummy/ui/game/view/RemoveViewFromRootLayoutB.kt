/*
 * Removes the given image view from the fragment's root layout. Every exception is swallowed,
 * including the one from a missing fragment view.
 */
package com.quareren.rummy.ui.game.view

import android.widget.ImageView
import android.widget.RelativeLayout
import com.quareren.rummy.R

internal class RemoveViewFromRootLayoutB(private val fragment: ReplayGameFragment, private val imageView: ImageView) :
    () -> Unit {
    override operator fun invoke() {
        try {
            fragment.view!!.findViewById<RelativeLayout>(R.id.rootLayout).removeView(imageView)
        } catch (ignored: Exception) {
        }
    }
}

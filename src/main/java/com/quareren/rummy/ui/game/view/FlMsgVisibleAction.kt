/*
 * Makes the fl_msg frame visible, and throws through view!! if the fragment has no view at that
 * moment.
 */
package com.quareren.rummy.ui.game.view

import android.view.View
import android.widget.FrameLayout
import com.quareren.rummy.R
import kotlin.jvm.internal.Lambda

internal class FlMsgVisibleAction(private val fragment: PointsGameFragment) :
    Lambda<Unit>(0), () -> Unit {
    override fun invoke() {
        fragment.view!!.findViewById<FrameLayout>(R.id.fl_msg).visibility = View.VISIBLE
    }
}

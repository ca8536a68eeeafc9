/*
 * Calls the performClicked extension on the closed deck frame of the fragment's view, and throws
 * if the fragment currently has no view.
 */
package com.quareren.rummy.ui.game.view

import android.widget.FrameLayout
import com.quareren.rummy.R
import com.quareren.rummy.extensions.performClicked
import kotlin.jvm.internal.Lambda

internal class ClosedDeckClickAction(private val fragment: PointsGameFragment) :
    Lambda<Unit>(0), () -> Unit {
    override fun invoke() {
        fragment.view!!.findViewById<FrameLayout>(R.id.closedDeck).performClicked()
    }
}

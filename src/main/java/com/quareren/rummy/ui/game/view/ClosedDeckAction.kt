/*
 * Invoking this object runs performClicked on the closedDeck FrameLayout in the fragment's view.
 */
package com.quareren.rummy.ui.game.view

import android.widget.FrameLayout

import com.quareren.rummy.R
import com.quareren.rummy.extensions.performClicked

class ClosedDeckAction(private val fragment: PoolsGameFragment) : () -> Unit {
    override fun invoke() {
        // The !! throws if the fragment has no view yet.
        fragment.view!!.findViewById<FrameLayout>(R.id.closedDeck).performClicked()
    }

}

/*
 * Looks up the closedDeck frame in the fragment's view and calls performClicked on it; requireView
 * throws if the fragment has no view.
 */
package com.quareren.rummy.ui.game.view

import android.widget.FrameLayout
import com.quareren.rummy.R
import com.quareren.rummy.extensions.performClicked

class ClickClosedDeckAction(
    private val fragment: KOGameFragment
) : () -> Unit {
    override fun invoke() {
        fragment.requireView().findViewById<FrameLayout>(R.id.closedDeck).performClicked()
    }
}

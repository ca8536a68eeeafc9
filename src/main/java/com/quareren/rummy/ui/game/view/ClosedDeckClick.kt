/*
 * Exposes a no-argument function that, when invoked, programmatically clicks the closedDeck frame
 * in the fragment's current view.
 */
package com.quareren.rummy.ui.game.view

import android.widget.FrameLayout
import com.quareren.rummy.R
import com.quareren.rummy.extensions.performClicked

class ClosedDeckClick(private val fragment: DealsGameFragment): () -> Unit {
    override fun invoke() {
        fragment.requireView().findViewById<FrameLayout>(R.id.closedDeck).performClicked()
    }
}

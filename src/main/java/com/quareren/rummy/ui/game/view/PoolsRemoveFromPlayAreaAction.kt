/*
 * Callback that removes whichever view it is given from the fragment's playArea frame layout.
 */
package com.quareren.rummy.ui.game.view

import android.view.View
import android.widget.FrameLayout
import com.quareren.rummy.R

internal class PoolsRemoveFromPlayAreaAction(private val fragment: PoolsGameFragment) : (View) -> Unit {
    override fun invoke(it: View) {
        fragment.requireView().findViewById<FrameLayout>(R.id.playArea).removeView(it)
    }

}

/*
 * Removes the given view from the play area at once, with no animation.
 */
package com.quareren.rummy.ui.game.view

import android.view.View
import android.widget.FrameLayout
import com.quareren.rummy.R

class RemoveFromPlayAreaAction(private val fragment: KOGameFragment) : (View) -> Unit {
    override fun invoke(view: View) {
        fragment.requireView().findViewById<FrameLayout>(R.id.playArea).removeView(view)
    }
}

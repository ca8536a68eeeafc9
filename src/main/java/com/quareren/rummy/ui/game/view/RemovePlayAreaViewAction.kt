/*
 * Detaches the given view from playArea at once, with no animation; the fragment's view must
 * exist.
 */
package com.quareren.rummy.ui.game.view

import android.view.View
import android.widget.FrameLayout
import com.quareren.rummy.R

internal class RemovePlayAreaViewAction(private val fragment: TournamentsGameFragment) : (View) -> Unit {
    override fun invoke(it: View) {
        fragment.view!!.findViewById<FrameLayout>(R.id.playArea).removeView(it)
    }
}

/*
 * Hides the games counter tooltip frame; the fragment's view must exist when this runs, or view!!
 * throws.
 */
package com.quareren.rummy.ui.game.view

import android.view.View
import android.widget.FrameLayout
import com.quareren.rummy.R

class HideGamesTooltipAction(private val poolsGameFragment: PoolsGameFragment) : () -> Unit {
    override fun invoke() {
        poolsGameFragment.view!!.findViewById<FrameLayout>(
            R.id.games_counter_tooltip
        ).visibility = View.GONE
    }
}

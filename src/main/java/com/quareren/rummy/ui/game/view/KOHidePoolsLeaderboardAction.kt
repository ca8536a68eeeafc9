/*
 * Hides the poolsLeaderboardMainLL frame when invoked; requireView throws if the fragment has no
 * view.
 */
package com.quareren.rummy.ui.game.view

import android.view.View
import android.widget.FrameLayout

import com.quareren.rummy.R

class KOHidePoolsLeaderboardAction(private val fragment: KOGameFragment) : () -> Unit {
    override fun invoke() {
        fragment.requireView().findViewById<FrameLayout>(R.id.poolsLeaderboardMainLL).visibility = View.GONE
    }
}

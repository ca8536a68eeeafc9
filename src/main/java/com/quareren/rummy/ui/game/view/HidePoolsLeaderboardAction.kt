/*
 * Removes the pools leaderboard container from view and from layout by setting it to GONE. The
 * fragment's view must exist.
 */
package com.quareren.rummy.ui.game.view

import android.view.View
import android.widget.FrameLayout

import com.quareren.rummy.R

internal class HidePoolsLeaderboardAction(private val fragment: DealsGameFragment) : () -> Unit {
    override fun invoke() {
        fragment.view!!.findViewById<FrameLayout>(R.id.poolsLeaderboardMainLL).visibility = View.GONE
    }
}

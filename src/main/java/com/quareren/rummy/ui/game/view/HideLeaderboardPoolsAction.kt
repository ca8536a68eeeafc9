/*
 * Hides the pools leaderboard container with GONE so it takes no layout space; the fragment's view
 * must exist.
 */
package com.quareren.rummy.ui.game.view

import android.view.View
import android.widget.FrameLayout
import com.quareren.rummy.R

internal class HideLeaderboardPoolsAction(private val fragment: TournamentsGameFragment) : () -> Unit {
    override fun invoke() {
        fragment.view!!.findViewById<FrameLayout>(R.id.poolsLeaderboardMainLL).visibility = View.GONE
    }
}

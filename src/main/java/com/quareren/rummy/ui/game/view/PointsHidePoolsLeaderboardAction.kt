/*
 * Hides the pools leaderboard container. It must run only while the fragment's view exists,
 * because `view!!` throws otherwise.
 */
package com.quareren.rummy.ui.game.view

import android.view.View
import android.widget.FrameLayout
import com.quareren.rummy.R

internal class PointsHidePoolsLeaderboardAction(private val fragment: PointsTableFragment<*>) : () -> Unit {
    override fun invoke(): Unit = invokeBody()

    private fun invokeBody() {
        fragment.view!!.findViewById<FrameLayout>(R.id.poolsLeaderboardMainLL).visibility = View.GONE
    }
}

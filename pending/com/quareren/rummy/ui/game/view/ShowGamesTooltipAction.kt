/*
 * Toggles the games counter tooltip and refreshes its text from the POOLS_GAME_COUNTER_MAX value.
 * When the tooltip ends up visible, it schedules HideGamesTooltipAction through the fragment's
 * timeOut to close it.
 */
package com.quareren.rummy.ui.game.view

import android.view.View.GONE
import android.view.View.VISIBLE
import android.widget.FrameLayout
import android.widget.TextView
import com.quareren.rummy.R
import com.quareren.rummy.extensions.retrieveString

class ShowGamesTooltipAction(private val poolsGameFragment: PoolsGameFragment) : () -> Unit {
    override fun invoke() {
        poolsGameFragment.view!!
            .findViewById<TextView>(R.id.tvGamesTooltip).text = "A Max of ${
            retrieveString(
                "POOLS_GAME_COUNTER_MAX",
                "0"
            )
        } Rounds is applicable for this leaderboard"
        poolsGameFragment.view!!
            .findViewById<FrameLayout>(R.id.games_counter_tooltip).visibility =
            if (poolsGameFragment.view!!
                    .findViewById<FrameLayout>(R.id.games_counter_tooltip).visibility == VISIBLE
            ) GONE else VISIBLE


        // No hide is scheduled when this call closed the tooltip, but a hide queued by an earlier
        // call can still fire later.
        if (poolsGameFragment.view!!
                .findViewById<FrameLayout>(R.id.games_counter_tooltip).visibility == VISIBLE
        ) poolsGameFragment.timeOut(
            5000, HideGamesTooltipAction(poolsGameFragment)
        )
    }
}

/*
 * Fills the games-counter tooltip text from the configured maximum round count and toggles the
 * tooltip; when it ends up shown, it hides itself after five seconds.
 */
package com.quareren.rummy.ui.game.view

import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import com.quareren.rummy.R
import com.quareren.rummy.extensions.retrieveString

class SkillTooltipAction(private val fragment: PoolsGameFragment) : () -> Unit {
    override fun invoke() {
        fragment.requireView().findViewById<TextView>(R.id.tvGamesTooltip).text =
            "A Max of ${retrieveString("POOLS_GAME_COUNTER_MAX", "0")} Rounds is applicable for this leaderboard"
        // Toggle the tooltip between visible and gone
        fragment.requireView().findViewById<FrameLayout>(R.id.games_counter_tooltip).visibility =
            if (fragment.requireView().findViewById<FrameLayout>(R.id.games_counter_tooltip).visibility != View.VISIBLE) View.VISIBLE else View.GONE

        // Visibility is read again after the toggle, so the timer starts only when this call
        // showed the tooltip; a tap while shown hides it without scheduling.
        if (fragment.requireView().findViewById<FrameLayout>(R.id.games_counter_tooltip).visibility == View.VISIBLE) {
            fragment.timeOut(5000L) {
                fragment.requireView().findViewById<FrameLayout>(R.id.games_counter_tooltip).visibility = View.GONE
            }
        }
    }
}

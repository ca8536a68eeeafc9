/*
 * Shows the leaderboard overlay: the leaderboard view becomes visible, the close-show button and
 * the exit control are hidden, and the player views are fully blurred.
 */
package com.quareren.rummy.ui.game.view

import android.view.View
import android.widget.FrameLayout
import androidx.appcompat.widget.AppCompatImageView
import com.quareren.rummy.R

internal class PoolsShowLeaderboardAction(private val fragment: PoolsGameFragment) :
    () -> Unit {
    override fun invoke() {
        fragment.requireView().findViewById<FrameLayout>(R.id.leaderboardView).visibility = View.VISIBLE
        fragment.requireView().findViewById<AppCompatImageView>(R.id.closeShow).visibility = View.GONE
        fragment.gamePreferencesViewModel.exitVisibility.value = View.GONE
        fragment.playerViews.fullBlur()
    }

}

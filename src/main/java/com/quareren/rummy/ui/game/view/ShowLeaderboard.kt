/*
 * Shows the leaderboard overlay and hides the closeShow button. It also hides the exit control
 * through gamePreferencesViewModel and fully blurs the player views behind the overlay.
 */
package com.quareren.rummy.ui.game.view

import android.view.View
import android.widget.FrameLayout
import androidx.appcompat.widget.AppCompatImageView
import com.quareren.rummy.R

internal class ShowLeaderboard(private val fragment: DealsGameFragment) : () -> Unit {
    override fun invoke() {
        fragment.view!!.findViewById<FrameLayout>(R.id.leaderboardView).visibility = View.VISIBLE

        val closeShow = fragment.view!!.findViewById<AppCompatImageView>(R.id.closeShow)
        closeShow.visibility = View.GONE

        fragment.gamePreferencesViewModel.exitVisibility.value = View.GONE
        fragment.playerViews.fullBlur()
    }
}

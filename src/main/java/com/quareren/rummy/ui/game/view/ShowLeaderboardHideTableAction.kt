/*
 * Switches the screen to the leaderboard. It shows the leaderboard, hides the show close button
 * and the exit control, blurs all player views and hides the table image.
 */
package com.quareren.rummy.ui.game.view

import android.view.View
import android.widget.FrameLayout
import androidx.appcompat.widget.AppCompatImageView
import com.quareren.rummy.R

internal class ShowLeaderboardHideTableAction(private val fragment: TournamentsGameFragment) : () -> Unit {
    override fun invoke() {
        fragment.requireView().findViewById<FrameLayout>(R.id.leaderboardView).visibility = View.VISIBLE
        fragment.requireView().findViewById<AppCompatImageView>(R.id.closeShow).visibility = View.GONE
        // Exit visibility is set through the preferences view model instead of a view, so the
        // observers of that value apply GONE.
        fragment.gamePreferencesViewModel.exitVisibility.value = View.GONE
        fragment.playerViews.fullBlur()
        fragment.requireView().findViewById<AppCompatImageView>(R.id.ivTable).visibility = View.GONE
    }
}

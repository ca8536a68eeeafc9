/*
 * Opens the leaderboard overlay. It hides the close-show button, sets the preferences view model's
 * exit visibility to GONE and fully blurs the player views.
 */
package com.quareren.rummy.ui.game.view

import android.view.View
import android.widget.FrameLayout
import androidx.appcompat.widget.AppCompatImageView
import com.quareren.rummy.R

class LeaderboardOpenAction(private val fragment: KOGameFragment) : () -> Unit {
    override fun invoke() {
        fragment.requireView().findViewById<FrameLayout>(R.id.leaderboardView).visibility = View.VISIBLE
        fragment.requireView().findViewById<AppCompatImageView>(R.id.closeShow).visibility = View.GONE
        fragment.gamePreferencesViewModel.exitVisibility.value = View.GONE
        fragment.playerViews.fullBlur()
    }
}

package com.quareren.rummy.ui.game.view

import android.view.View
import android.widget.FrameLayout
import androidx.appcompat.widget.AppCompatImageView
import com.quareren.rummy.R

internal class TournamentsShowLeaderboardAction(private val fragment: TournamentsGameFragment) : () -> Unit {
    override fun invoke() {
        // The leaderboard covers the table: close-show and exit are hidden, and every player view
        // is blurred.
        fragment.requireView().findViewById<FrameLayout>(R.id.leaderboardView).visibility = View.VISIBLE
        fragment.requireView().findViewById<AppCompatImageView>(R.id.closeShow).visibility = View.GONE
        fragment.gamePreferencesViewModel.exitVisibility.value = View.GONE
        fragment.playerViews.fullBlur()
    }
}

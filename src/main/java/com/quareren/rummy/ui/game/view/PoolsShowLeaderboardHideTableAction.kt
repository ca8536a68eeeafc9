/*
 * Takes the same steps as PoolsShowLeaderboardAction, showing the leaderboard, hiding close-show
 * and exit, and fully blurring the players. It also hides the table image ivTable, so the
 * leaderboard appears without the table.
 */
package com.quareren.rummy.ui.game.view

import android.view.View
import android.widget.FrameLayout
import androidx.appcompat.widget.AppCompatImageView
import com.quareren.rummy.R

internal class PoolsShowLeaderboardHideTableAction(private val fragment: PoolsGameFragment) :
    () -> Unit {
    override fun invoke() {
        fragment.requireView().findViewById<FrameLayout>(R.id.leaderboardView).visibility = View.VISIBLE
        fragment.requireView().findViewById<AppCompatImageView>(R.id.closeShow).visibility = View.GONE
        fragment.gamePreferencesViewModel.exitVisibility.value = View.GONE
        fragment.playerViews.fullBlur()
        fragment.requireView().findViewById<AppCompatImageView>(R.id.ivTable).visibility = View.GONE
    }

}

/*
 * Does the same as ShowLeaderboard: the leaderboard is shown, closeShow and exit are hidden, and
 * the players are fully blurred. Then it also hides the ivTable image.
 */
package com.quareren.rummy.ui.game.view

import android.view.View
import android.widget.FrameLayout
import androidx.appcompat.widget.AppCompatImageView
import com.quareren.rummy.R

internal class ShowLeaderboardHideTable(private val fragment: DealsGameFragment) : () -> Unit {
    override fun invoke() {
        fragment.view!!.findViewById<FrameLayout>(R.id.leaderboardView).visibility = View.VISIBLE

        val closeShow = fragment.view!!.findViewById<AppCompatImageView>(R.id.closeShow)
        closeShow.visibility = View.GONE

        fragment.gamePreferencesViewModel.exitVisibility.value = View.GONE
        fragment.playerViews.fullBlur()
        // Hiding the table image is the only step that ShowLeaderboard does not take.
        fragment.view!!.findViewById<AppCompatImageView>(R.id.ivTable).visibility = View.GONE
    }
}

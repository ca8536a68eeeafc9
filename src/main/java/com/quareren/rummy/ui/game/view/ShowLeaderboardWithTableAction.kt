/*
 * Shows the leaderboard: leaderboardView becomes visible, while closeShow, the lastgameFL frame
 * and the ivTable image are hidden with GONE. The view model's exitVisibility value is also set to
 * GONE, and the player views are fully blurred.
 */
package com.quareren.rummy.ui.game.view

import android.view.View
import android.widget.FrameLayout
import androidx.appcompat.widget.AppCompatImageView
import com.quareren.rummy.R
import com.quareren.rummy.extensions.log
import kotlin.jvm.internal.Lambda

internal class ShowLeaderboardWithTableAction(private val owner: PointsGameFragment) : Lambda<Unit>(0),
    Function0<Unit> {
    override fun invoke() {
        log("leaderboardViewVisible")
        owner.view!!.findViewById<FrameLayout>(R.id.leaderboardView).visibility = View.VISIBLE
        owner.view!!.findViewById<AppCompatImageView>(R.id.closeShow).visibility = View.GONE
        owner.view!!.findViewById<FrameLayout>(R.id.lastgameFL).visibility = View.GONE
        owner.gamePreferencesViewModel.exitVisibility.value = View.GONE
        owner.playerViews.fullBlur()
        owner.view!!.findViewById<AppCompatImageView>(R.id.ivTable).visibility =
            View.GONE
    }
}

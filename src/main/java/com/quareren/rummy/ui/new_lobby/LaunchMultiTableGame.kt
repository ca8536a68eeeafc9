/*
 * Opens the multi-table game screen from the lobby fragment when it is tapped. It does nothing if
 * the fragment is detached, or if the current activity is already that screen.
 */
package com.quareren.rummy.ui.new_lobby

import android.content.Intent
import classnames.nameMatches
import com.quareren.rummy.base.currentActivity
import com.quareren.rummy.extensions.log
import com.quareren.rummy.ui.game.view.MultiTableGameActivity
import com.quareren.rummy.ui.new_lobby.model.CashGamesPlans

class LaunchMultiTableGame(private val fragment: NewLobbyFragment) : (CashGamesPlans) -> Unit {
    override operator fun invoke(cashGamePlans: CashGamesPlans) {
        val activity = fragment.activity
        // Returns early so that a second multi-table screen is not stacked on top of the first.
        if (activity == null || nameMatches(MultiTableGameActivity::class.java, "MultiTableGameActivity") && currentActivity != null && currentActivity is MultiTableGameActivity) {
            return
        }

        log("$$$ launchActivity", MultiTableGameActivity::class.simpleName)
        val intent = Intent(activity, MultiTableGameActivity::class.java)
        // Because the request code is negative, no result is delivered back to the fragment.
        fragment.startActivityForResult(intent, -1, null)
    }
}

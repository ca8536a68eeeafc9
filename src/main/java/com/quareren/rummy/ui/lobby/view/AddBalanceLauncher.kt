/*
 * Runs the last step of the add-cash chain: it either shows the package popup or opens the
 * add-balance screen.
 */
package com.quareren.rummy.ui.lobby.view

import android.content.Intent
import com.quareren.rummy.base.currentActivity
import com.quareren.rummy.extensions.log
import com.quareren.rummy.ui.game.view.MultiTableGameActivity
import com.quareren.rummy.ui_new.NewAddBalanceActivity

internal class AddBalanceLauncher(
    private val popupNeeded: Boolean,
    private val activity: HomeActivity,
) : () -> Unit {
    override fun invoke() {
        // When a popup is needed, it gets an action that clicks the first nav item, and the screen
        // launch is skipped.
        if (popupNeeded) {
            activity.showPackagePopupResponse(activity, OpenNav1Action(activity))
            return
        }

        // Not launched while a multi-table game is the current activity
        if (!(NewAddBalanceActivity::class.java.simpleName == "MultiTableGameActivity")
            || currentActivity == null
            || currentActivity !is MultiTableGameActivity
        ) {
            log("\$\$\$ launchActivity", NewAddBalanceActivity::class.simpleName)
            val intent = Intent(activity, NewAddBalanceActivity::class.java)
            // The initializer adds no extras, so the intent carries only its target class.
            EmptyIntentInitializer.invoke(intent)
            // Android returns no result for a negative request code, so this acts like a plain
            // start.
            activity.startActivityForResult(intent, -1, null)
        }
    }
}

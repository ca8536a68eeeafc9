/*
 * Starts HomeActivity from the fragment with an extra that sets its destination to offers, and
 * logs the launch first. Nothing happens when fragment.activity is null.
 */
package com.quareren.rummy.ui.game.view

import android.content.Intent
import com.quareren.rummy.base.currentActivity
import com.quareren.rummy.extensions.log
import com.quareren.rummy.ui.lobby.view.HomeActivity

internal class LaunchHomeActivity(
    private val fragment: PoolsGameFragment
)  : () -> Unit {
    override fun invoke() {
        // OffersIntentExtras adds DESTINATION = OFFERS; it must run on the intent before the
        // activity is started.
        val init: (Intent) -> Unit = OffersIntentExtras
        val activity = fragment.activity
        // Skip the launch when a multi-table game activity is already in front.
        if (activity != null && (!HomeActivity::class.java.simpleName.contains("MultiTableGameActivity")
                    || currentActivity == null
                    || currentActivity !is MultiTableGameActivity)) {
            log("\$\$\$ launchActivity", HomeActivity::class.simpleName)
            val intent = Intent(activity, HomeActivity::class.java)
            init(intent)
            // A negative request code means no result is delivered back, so this behaves like a
            // plain start with no options bundle.
            fragment.startActivityForResult(intent, -1, null)
        }
    }
}

/*
 * Opens the old support screen from the tournament details activity unless the launch guard blocks
 * it. The intent is started for a result.
 */
package com.quareren.rummy.ui.tournys.view

import android.content.Intent
import com.quareren.rummy.base.currentActivity
import com.quareren.rummy.extensions.log
import com.quareren.rummy.ui.game.view.MultiTableGameActivity
import com.quareren.rummy.ui.support.view.OldSupportActivity
import util.StringBuilders

internal class OpenSupportAction(
    private val activity: MultiLevelTourneyDetailsActivity
) : () -> Unit {
    override fun invoke() {
        // Launch is skipped only when the helper matches and a MultiTableGameActivity is in front
        if (!StringBuilders.matchesSimpleName(OldSupportActivity::class.java, "MultiTableGameActivity")
            || currentActivity == null
            || currentActivity !is MultiTableGameActivity
        ) {
            log("\$\$\$ launchActivity", OldSupportActivity::class.simpleName)
            val intent = Intent(activity, OldSupportActivity::class.java)
            // Applies the no-op setup, so the intent carries only its target class.
            NoOpIntentSetup.invoke(intent)
            // A negative request code means no result comes back to onActivityResult.
            activity.startActivityForResult(intent, -1, null)
        }
    }
}

/*
 * Opens the replay screen for the current pools table and fills its intent through
 * PoolsReplayLaunchExtrasCallback.
 */
package com.quareren.rummy.ui.game.view

import android.content.Intent
import com.quareren.rummy.base.currentActivity
import com.quareren.rummy.extensions.log

internal class PoolsStartReplayGameAction(private val fragment: PoolsGameFragment) : () -> Unit {
    override fun invoke(): Unit = invokeBody()

    private fun invokeBody() {
        val configureIntent: (Intent) -> Unit = PoolsReplayLaunchExtrasCallback(fragment)
        val activity = fragment.activity
        // A multi-table screen is not launched again while one is already in front.
        if (activity != null && (ReplayGameActivity::class.simpleName != "MultiTableGameActivity"
                    || currentActivity == null
                    || currentActivity !is MultiTableGameActivity)) {
            log("\$\$\$ launchActivity", ReplayGameActivity::class.simpleName)
            val intent = Intent(activity, ReplayGameActivity::class.java)
            configureIntent(intent)
            // A negative request code means no result comes back to onActivityResult.
            fragment.startActivityForResult(intent, -1, null)
        }
    }
}

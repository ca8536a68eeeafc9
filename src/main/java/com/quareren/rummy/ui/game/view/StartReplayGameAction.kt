/*
 * Starts ReplayGameActivity from the fragment with the gameDetails extra filled by
 * ReplayLaunchExtrasCallback. Nothing happens when the fragment has no activity.
 */
package com.quareren.rummy.ui.game.view

import android.content.Intent

import com.quareren.rummy.base.currentActivity
import com.quareren.rummy.extensions.log


internal class StartReplayGameAction(private val fragment: DealsGameFragment) : () -> Unit {
    override fun invoke() {
        // The extras are built here but only applied to the intent if the launch goes ahead.
        val extras: (Intent) -> Unit = ReplayLaunchExtrasCallback(fragment)
        val activity = fragment.activity
        // Skip the launch while a multi-table game screen is in front
        if (activity != null && (ReplayGameActivity::class.java.simpleName != "MultiTableGameActivity"
                    || currentActivity == null
                    || currentActivity !is MultiTableGameActivity)
        ) {
            log("\$\$\$ launchActivity", ReplayGameActivity::class.simpleName)
            val intent = Intent(activity, ReplayGameActivity::class.java)
            extras(intent)
            // A negative request code makes this act like a plain launch, so no result is
            // delivered back to the fragment.
            fragment.startActivityForResult(intent, -1, null)
        }
    }
}

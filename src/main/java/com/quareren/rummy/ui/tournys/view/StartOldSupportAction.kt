/*
 * Opens the old support screen from tournament details, unless the hasName check passes and a
 * MultiTableGameActivity is the current activity.
 */
package com.quareren.rummy.ui.tournys.view

import android.content.Intent
import com.quareren.rummy.base.currentActivity
import com.quareren.rummy.extensions.log
import com.quareren.rummy.ui.game.view.MultiTableGameActivity
import com.quareren.rummy.ui.support.view.OldSupportActivity
import helpers.StringBuilders

internal class StartOldSupportAction(private val activity: TournysDetailsActivity) :
    () -> Unit {
    override fun invoke() {
        // skip the launch while a multi table game is in front
        if (!StringBuilders.hasName(OldSupportActivity::class.java, "MultiTableGameActivity") ||
            currentActivity == null || currentActivity !is MultiTableGameActivity
        ) {
            log("\$\$\$ launchActivity", OldSupportActivity::class.simpleName)
            val intent = Intent(activity, OldSupportActivity::class.java)
            LaunchIntentNoop.invoke(intent)
            // Because the request code is negative, Android starts the screen like startActivity
            // and delivers no result back.
            activity.startActivityForResult(intent, -1, null)
        }
    }

}

/*
 * Opens OldSupportActivity from the lobby fragment, unless a multi-table game currently blocks it.
 * The intent goes through LaunchIntentConfigurer, which leaves it unchanged, and then starts
 * through the fragment.
 */
package com.quareren.rummy.ui.new_lobby

import android.content.Intent
import com.quareren.rummy.base.currentActivity
import com.quareren.rummy.extensions.log
import com.quareren.rummy.ui.game.view.MultiTableGameActivity
import com.quareren.rummy.ui.support.view.OldSupportActivity
import utils.StringBuilders

internal class LaunchOldSupportActivity(private val fragment: NewLobbyFragment) : () -> Unit {
    override fun invoke() {
        val config: (Intent) -> Unit = LaunchIntentConfigurer
        val activity = fragment.activity
        // Not launched on top of a running multi-table game
        if (activity != null && (!StringBuilders.hasSimpleName(OldSupportActivity::class.java, "MultiTableGameActivity") || currentActivity == null || currentActivity !is MultiTableGameActivity)) {
            log("$$$ launchActivity", OldSupportActivity::class.simpleName)
            val intent = Intent(activity, OldSupportActivity::class.java)
            config.invoke(intent)
            // A negative request code such as -1 means no result comes back, as with a plain
            // startActivity.
            fragment.startActivityForResult(intent, -1, null)
        }
    }
}

/*
 * Opens the add-balance screen from the wallet fragment with startActivityForResult. The launch is
 * skipped only when the name check passes, currentActivity is not null and it is a
 * MultiTableGameActivity.
 */
package com.quareren.rummy.ui.wallet.view

import strings.StringBuilders
import android.content.Intent
import com.quareren.rummy.base.currentActivity
import com.quareren.rummy.extensions.log
import com.quareren.rummy.ui.game.view.MultiTableGameActivity
import com.quareren.rummy.ui_new.NewAddBalanceActivity

internal class OpenAddBalanceAction(private val fragment: NewUpiUiFragment) : () -> Unit {
    override fun invoke() {
    val hook: (Intent) -> Unit = LaunchIntentNoOpCallback
    fragment.run {
        // Returns without launching when the fragment is detached and has no activity.
        val ctx = activity ?: return
        // Skip the launch while a multi-table game is in front
        if (!StringBuilders.matchesName(
                NewAddBalanceActivity::class.java,
                "MultiTableGameActivity"
            ) || currentActivity == null || currentActivity !is MultiTableGameActivity
        ) {
            log("\$\$\$ launchActivity", NewAddBalanceActivity::class.simpleName)
            val intent = Intent(ctx, NewAddBalanceActivity::class.java)
            // The hook is a no-op, so the intent is launched exactly as built.
            hook(intent)
            // Request code -1 means Android sends no result back to the fragment, so this acts
            // like a plain start.
            startActivityForResult(intent, -1, null)
        }
    }
    }
}

/*
 * Launches FreeEntryDetailsActivity from HomeActivity with the extra added by
 * FreeEntryIntentSetup, but does nothing while a multi-table game activity is current.
 */
package com.quareren.rummy.ui.lobby.view

import android.content.Intent
import com.quareren.rummy.base.currentActivity
import com.quareren.rummy.extensions.log
import com.quareren.rummy.ui.game.view.MultiTableGameActivity
import com.quareren.rummy.ui.wallet.view.FreeEntryDetailsActivity
import kotlin.jvm.internal.Lambda
import util.StringBuilders

internal class FreeEntryLaunchAction(private val homeActivity: HomeActivity) : Lambda<Unit>(0), () -> Unit {
    override fun invoke() {
        // Skip the launch while a multi-table game is in front
        if (StringBuilders.isClassNamed(FreeEntryDetailsActivity::class.java, "MultiTableGameActivity") && currentActivity != null && currentActivity is MultiTableGameActivity) {
            return
        }
        log("$$$ launchActivity", FreeEntryDetailsActivity::class.java.kotlin.simpleName)
        val intent = Intent(homeActivity, FreeEntryDetailsActivity::class.java)
        FreeEntryIntentSetup.invoke(intent)
        // A request code of -1 means no result is delivered back to HomeActivity.
        homeActivity.startActivityForResult(intent, -1, null)
    }
}

/*
 * Upgrade-button action that starts HomeActivity again with the offers destination set by
 * DummyPlanIntentSetup, unless a multi-table game is the current activity.
 */
package com.quareren.rummy.ui.lobby.view

import android.content.Intent
import com.quareren.rummy.base.currentActivity
import com.quareren.rummy.extensions.log
import com.quareren.rummy.ui.game.view.MultiTableGameActivity
import kotlin.jvm.internal.Lambda
import util.StringBuilders

internal class DummyPlanLaunchAction(private val homeActivity: HomeActivity) : Lambda<Unit>(0), () -> Unit {
    override fun invoke() {
        // Skip the launch while a multi-table game is in front
        if (StringBuilders.isClassNamed(HomeActivity::class.java, "MultiTableGameActivity") && currentActivity != null && currentActivity is MultiTableGameActivity) {
            return
        }
        log("$$$ launchActivity", HomeActivity::class.java.kotlin.simpleName)
        val intent = Intent(homeActivity, HomeActivity::class.java)
        DummyPlanIntentSetup.invoke(intent)
        // A negative request code such as -1 makes this behave like a plain start with no result
        // returned.
        homeActivity.startActivityForResult(intent, -1, null)
    }
}

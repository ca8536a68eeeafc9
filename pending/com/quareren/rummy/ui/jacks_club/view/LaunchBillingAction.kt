/*
 * When invoked, builds an Intent for SubscriptionBillingActivity with the pass's extras and starts
 * it from the details activity, skipping the launch only in one combined case.
 */
package com.quareren.rummy.ui.jacks_club.view

import android.content.Intent
import com.quareren.rummy.base.currentActivity
import com.quareren.rummy.extensions.log
import com.quareren.rummy.ui.game.view.MultiTableGameActivity
import com.quareren.rummy.ui.jacks_club.model.PassInfo
import com.quareren.rummy.ui_new.SubscriptionBillingActivity
import util.ClassNameMatcher

class LaunchBillingAction(
    private val activity: JaxClubDetailsActivity,
    private val info: PassInfo
): () -> Unit {
    override fun invoke() {
        // Activity Launch - Launch SubscriptionBillingActivity
        val extras = LaunchBillingIntentExtras(info)
        // The launch is skipped only when the matcher matches and currentActivity is a
        // MultiTableGameActivity; a null currentActivity always launches.
        if (!ClassNameMatcher.matches(SubscriptionBillingActivity::class.java, "MultiTableGameActivity")
            || currentActivity == null
            || currentActivity !is MultiTableGameActivity
        ) {
            log("$$$ launchActivity", SubscriptionBillingActivity::class.simpleName)
            val intent = Intent(activity, SubscriptionBillingActivity::class.java)
            extras.invoke(intent)
            // A negative request code means Android returns no result to the details activity.
            activity.startActivityForResult(intent, -1, null)
        }
    }
}

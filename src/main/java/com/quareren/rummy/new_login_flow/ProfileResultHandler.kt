/*
 * Handles a profile response by opening HomeActivity marked as coming from splash, then closing
 * the guest activity's task. The success and failure branches differ only in which configurer
 * object sets the extra, and both put IS_FROM_SPLASH as true.
 */
package com.quareren.rummy.new_login_flow

import android.content.Intent
import com.quareren.rummy.base.currentActivity
import com.quareren.rummy.extensions.log
import com.quareren.rummy.ui.game.view.MultiTableGameActivity
import com.quareren.rummy.ui.lobby.view.HomeActivity
import com.quareren.rummy.ui.profile.model.UserProfileDetails

class ProfileResultHandler(private val activity: GuestUserActivity) : (UserProfileDetails) -> Unit {
    override fun invoke(it: UserProfileDetails) {
        if (it.success) {
            val configure: (Intent) -> Unit = SplashIntentConfigurerFirst
            // HomeActivity's simple name never equals "MultiTableGameActivity", so the first
            // clause alone makes this true and the launch happens.
            if (HomeActivity::class.java.simpleName != "MultiTableGameActivity" || currentActivity == null
                || currentActivity !is MultiTableGameActivity
            ) {
                log("\$\$\$ launchActivity", HomeActivity::class.simpleName)
                val intent = Intent(activity, HomeActivity::class.java)
                configure(intent)
                // A negative request code makes this behave like a plain start with no result
                // delivered back.
                activity.startActivityForResult(intent, -1, null)
            }
        } else {
            val configure: (Intent) -> Unit = SplashIntentConfigurerSecond
            if (HomeActivity::class.java.simpleName != "MultiTableGameActivity" || currentActivity == null
                || currentActivity !is MultiTableGameActivity
            ) {
                log("\$\$\$ launchActivity", HomeActivity::class.simpleName)
                val intent = Intent(activity, HomeActivity::class.java)
                configure(intent)
                activity.startActivityForResult(intent, -1, null)
            }
        }
        // Runs on both branches, finishing this activity and those below it with the same
        // affinity, so back does not return to the login flow.
        activity.finishAffinity()
    }
}

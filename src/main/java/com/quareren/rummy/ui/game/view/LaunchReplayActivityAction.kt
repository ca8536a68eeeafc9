/*
 * Starts ReplayGameActivity from the owning fragment, with ReplayIntentExtras filling the intent
 * with game details before launch.
 */
package com.quareren.rummy.ui.game.view

import android.content.Intent
import androidx.fragment.app.Fragment
import com.quareren.rummy.base.currentActivity
import com.quareren.rummy.extensions.log
import kotlin.jvm.internal.Lambda

internal class LaunchReplayActivityAction(private val owner: PointsGameFragment) : Lambda<Unit>(0),
    Function0<Unit> {
    override fun invoke() {
        val fragment: Fragment = owner
        val pushIntentExtras: (Intent) -> Unit = ReplayIntentExtras(owner)
        // A fragment that is not attached has no activity, and in that case nothing is launched.
        val activity = fragment.activity
        // Don't start MultiTableGameActivity on top of itself
        if (activity != null && (ReplayGameActivity::class.java.simpleName != "MultiTableGameActivity"
                    || currentActivity == null
                    || currentActivity !is MultiTableGameActivity)
        ) {
            log("\$\$\$ launchActivity", ReplayGameActivity::class.simpleName)
            val intent = Intent(activity, ReplayGameActivity::class.java)
            pushIntentExtras(intent)
            // A negative request code means no result is delivered back to the fragment, so this
            // acts as a plain launch.
            fragment.startActivityForResult(intent, -1, null)
        }
    }
}

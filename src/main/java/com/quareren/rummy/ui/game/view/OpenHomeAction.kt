/*
 * Launches HomeActivity from the fragment's activity with the offers destination extra, logging
 * the launch first.
 */
package com.quareren.rummy.ui.game.view

import android.content.Intent

import com.quareren.rummy.base.currentActivity
import com.quareren.rummy.extensions.log
import com.quareren.rummy.ui.lobby.view.HomeActivity

internal class OpenHomeAction(
    private val fragment: PointsGameFragment
) : () -> Unit {
    override fun invoke() {
        // When the fragment has no activity, the whole launch is skipped.
        fragment.activity?.let { activity ->
            val clazz = HomeActivity::class.java

            // Skip only when the multi-table screen is both the target and already in front
            if (!(clazz.simpleName == "MultiTableGameActivity" && currentActivity is MultiTableGameActivity)) {
                log(
                    "$$$ launchActivity",
                    HomeActivity::class.simpleName
                )
                val intent = Intent(activity, clazz)
                HomeIntentExtras.invoke(intent)
                // A negative request code returns no result to this fragment, so this behaves as a
                // plain start.
                fragment.startActivityForResult(intent, -1, null)
            }
        }
    }
}

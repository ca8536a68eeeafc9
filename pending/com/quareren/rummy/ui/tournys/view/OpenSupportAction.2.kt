package com.quareren.rummy.ui.tournys.view

import android.content.Intent

import helpers.StringBuilders
import com.quareren.rummy.base.currentActivity
import com.quareren.rummy.extensions.log
import com.quareren.rummy.ui.game.view.MultiTableGameActivity
import com.quareren.rummy.ui.support.view.OldSupportActivity

class OpenSupportAction(private val activity: MultiLevelTourneyDetailsActivity) : () -> Unit {
    override fun invoke() {
        // Intent setup applied before launching the support screen
        val init: Intent.() -> Unit = {}
        // Skips the launch only when the support screen is reported open and the current activity
        // is a MultiTableGameActivity.
        if (!StringBuilders.isActivityOpen(OldSupportActivity::class.java, "MultiTableGameActivity") || currentActivity == null || currentActivity !is MultiTableGameActivity) {
            log("$$$ launchActivity", OldSupportActivity::class.simpleName)
            val intent = Intent(activity, OldSupportActivity::class.java)
            intent.init()
            // A negative request code means no result is returned to this activity.
            activity.startActivityForResult(intent, -1, null)
        }
    }
}

package com.quareren.rummy.ui.game.view

import android.content.Intent

import com.quareren.rummy.base.currentActivity
import com.quareren.rummy.extensions.log

class KOStartReplayGameAction(private val fragment: KOGameFragment) : () -> Unit {
    override fun invoke() {
        val fillIntent: (Intent) -> Unit = KOReplayLaunchExtrasCallback(fragment)
        val activity = fragment.activity
        // Launches only with an attached activity, and then not when the class-name check holds while a
        // MultiTableGameActivity is current.
        if (activity != null && (!(ReplayGameActivity::class.java.simpleName == "MultiTableGameActivity")
                    || currentActivity == null
                    || currentActivity !is MultiTableGameActivity)
        ) {
            "\$\$\$ launchActivity".log(ReplayGameActivity::class.simpleName)
            val intent = Intent(activity, ReplayGameActivity::class.java)
            fillIntent(intent)
            // A negative request code means no result comes back to onActivityResult.
            fragment.startActivityForResult(intent, -1, null)
        }
    }
}

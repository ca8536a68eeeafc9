package com.quareren.rummy.ui.new_lobby.view

import android.content.Intent
import com.quareren.rummy.base.currentActivity
import com.quareren.rummy.extensions.log
import com.quareren.rummy.ui.game.view.MultiTableGameActivity
import com.quareren.rummy.ui.lobby.view.HomeActivity

internal class LaunchHomeActivityAction(
    private val fragment: CashGamesFragment
) : () -> Unit {
    override fun invoke() {
        // Opens HomeActivity with the offers destination set on the intent
        val activity = fragment.activity
        // Home opens unless the fragment is detached, or the class-name check holds while
        // MultiTableGameActivity is in front.
        if (activity != null && (!(HomeActivity::class.java.simpleName == "MultiTableGameActivity")
                    || currentActivity == null
                    || currentActivity !is MultiTableGameActivity)
        ) {
            log("\$\$\$ launchActivity", HomeActivity::class.simpleName)
            val intent = Intent(activity, HomeActivity::class.java)
            LaunchHomeOffers.invoke(intent)
            // A negative request code delivers no result back, so this acts like a plain start.
            fragment.startActivityForResult(intent, -1, null)
        }
    }
}

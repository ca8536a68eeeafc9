/*
 * Callable that opens the home screen from the cash games fragment, with the offers destination
 * passed as an extra.
 */
package com.quareren.rummy.ui.new_lobby.view

import android.content.Intent
import com.quareren.rummy.base.currentActivity
import com.quareren.rummy.extensions.log
import com.quareren.rummy.ui.game.view.MultiTableGameActivity
import com.quareren.rummy.ui.lobby.view.HomeActivity

class CashGamesJoinNowHome (
    private val fragment : CashGamesFragment,
) : () -> Unit{
    override fun invoke() {
        val activity = fragment.activity
        // Nothing is launched while the fragment has no activity attached.
        if (activity != null && (!HomeActivity::class.java.equals("MultiTableGameActivity")
                    || currentActivity == null
                    || currentActivity !is MultiTableGameActivity)
        ) {
            log("$$$ launchActivity", HomeActivity::class.simpleName)
            val intent = Intent(activity, HomeActivity::class.java)
            intent.putExtra(
                HomeActivity.DESTINATION,
                HomeActivity.OFFERS
            )
            // A negative request code tells Android not to send a result back to the fragment.
            fragment.startActivityForResult(intent, -1, null)
        }
    }
}

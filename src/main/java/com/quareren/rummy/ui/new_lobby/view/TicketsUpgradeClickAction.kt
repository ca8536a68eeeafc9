/*
 * Launches HomeActivity on the offers destination from the cash games fragment;
 * JoinDealsResultCallback uses it as the button action of the upgrade popup.
 */
package com.quareren.rummy.ui.new_lobby.view

import android.content.Intent
import androidx.fragment.app.Fragment
import com.quareren.rummy.base.currentActivity
import com.quareren.rummy.extensions.log
import com.quareren.rummy.ui.game.view.MultiTableGameActivity
import com.quareren.rummy.ui.lobby.view.HomeActivity

internal class TicketsUpgradeClickAction(private val cashGamesFragment: CashGamesFragment) : () -> Unit {
	override operator fun invoke() {
		val fragment: Fragment = cashGamesFragment
		val activity = fragment.activity
		// HomeActivity's simple name is never "MultiTableGameActivity", so the first test is
		// always true and only a null activity stops the launch.
		if (activity != null && (!(HomeActivity::class.java.simpleName == "MultiTableGameActivity")
				|| currentActivity == null
				|| currentActivity !is MultiTableGameActivity)) {
			log("\$\$\$ launchActivity", HomeActivity::class.simpleName)
			val intent = Intent(activity, HomeActivity::class.java)
			TicketsHomeIntentInitializer(intent)
			// Request code -1 means no result comes back to the fragment.
			fragment.startActivityForResult(intent, -1, null)
		}
	}
}

/*
 * Sets HomeActivity's DESTINATION extra to OFFERS on the intent that TicketsUpgradeClickAction
 * launches.
 */
package com.quareren.rummy.ui.new_lobby.view

import android.content.Intent
import com.quareren.rummy.ui.lobby.view.HomeActivity

internal object TicketsHomeIntentInitializer : (Intent) -> Unit {
	override operator fun invoke(intent: Intent) {
		intent.putExtra(HomeActivity.DESTINATION, HomeActivity.OFFERS)}
}

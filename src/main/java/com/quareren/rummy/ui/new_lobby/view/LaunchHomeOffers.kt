/*
 * Sets the HomeActivity destination extra to OFFERS on the intent it is given, before launch.
 */
package com.quareren.rummy.ui.new_lobby.view

import android.content.Intent
import com.quareren.rummy.ui.lobby.view.HomeActivity

internal object LaunchHomeOffers : (Intent) -> Unit {
    override fun invoke(intent: Intent) {
        intent.putExtra(HomeActivity.DESTINATION, HomeActivity.OFFERS)
    }
}

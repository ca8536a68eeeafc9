/*
 * Intent modifier that sets the HomeActivity DESTINATION extra to OFFERS on the intent it is
 * given.
 */
package com.quareren.rummy.ui.new_lobby.view

import android.content.Intent
import com.quareren.rummy.ui.lobby.view.HomeActivity

object HomeOffersIntentSetter : (Intent) -> Unit {
    override fun invoke(intent: Intent) {
        intent.putExtra(HomeActivity.DESTINATION, HomeActivity.OFFERS)
    }
}

/*
 * Puts HomeActivity.OFFERS under the HomeActivity.DESTINATION extra of the given intent.
 */
package com.quareren.rummy.ui.new_lobby.view

import android.content.Intent

import com.quareren.rummy.ui.lobby.view.HomeActivity

object LaunchOffersHomeIntent : (Intent) -> Unit {
    override fun invoke(intent: Intent) {
        intent.putExtra(HomeActivity.DESTINATION, HomeActivity.OFFERS)
    }
}

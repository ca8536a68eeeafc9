/*
 * Puts HomeActivity's DESTINATION extra, set to OFFERS, on the given intent; OpenHomeAction
 * applies it before launching.
 */
package com.quareren.rummy.ui.game.view

import android.content.Intent

import com.quareren.rummy.ui.lobby.view.HomeActivity

internal object HomeIntentExtras : (Intent) -> Unit {
    override fun invoke(it: Intent) {
        it.putExtra(
            HomeActivity.DESTINATION, HomeActivity.OFFERS
        )
    }
}

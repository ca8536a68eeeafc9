/*
 * Puts HomeActivity.OFFERS under the HomeActivity.DESTINATION key, changing the given intent in
 * place.
 */
package com.quareren.rummy.ui.game.view

import android.content.Intent
import com.quareren.rummy.ui.lobby.view.HomeActivity

internal object OffersIntentExtras : (Intent) -> Unit {
    override fun invoke(it: Intent) { it.putExtra(HomeActivity.DESTINATION, HomeActivity.OFFERS) }
}

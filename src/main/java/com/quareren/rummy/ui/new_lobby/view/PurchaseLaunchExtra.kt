/*
 * Writes the club info into an intent as a JSON extra under jaxClubConfigInfo, used when a failed
 * purchase opens the details screen.
 */
package com.quareren.rummy.ui.new_lobby.view

import android.content.Intent
import com.quareren.rummy.extensions.putJsonExtra
import com.quareren.rummy.ui.jacks_club.model.JaxClubConfig

class PurchaseLaunchExtra(private val jaxClub: JaxClubConfig.Info): Function1<Intent, Unit> {
    override fun invoke(it: Intent) {
        it.putJsonExtra("jaxClubConfigInfo", jaxClub)
    }
}

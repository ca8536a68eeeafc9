/*
 * Intent callback that attaches the club config info under the key jaxClubConfigInfo through
 * putJsonExtra, before the club details screen is launched.
 */
package com.quareren.rummy.ui.new_lobby.view

import android.content.Intent
import com.quareren.rummy.extensions.putJsonExtra
import com.quareren.rummy.ui.jacks_club.model.JaxClubConfig

class JaxDetailsIntentInitializer(
    private val jaxClubConfigInfo: JaxClubConfig.Info
) : (Intent) -> Unit {
    override fun invoke(p1: Intent) {
        p1.putJsonExtra("jaxClubConfigInfo", jaxClubConfigInfo)
    }
}

/*
 * Writes the config info into each intent it receives as a JSON extra under the key
 * jaxClubConfigInfo.
 */
package com.quareren.rummy.ui.game.view

import android.content.Intent
import com.quareren.rummy.extensions.putJsonExtra
import com.quareren.rummy.ui.jacks_club.model.JaxClubConfig

class LaunchJaxClubConfigAction(private val jaxClubConfigInfo: JaxClubConfig.Info) :
    Function1<Intent, Unit> {

    override fun invoke(it: Intent) {
        it.putJsonExtra("jaxClubConfigInfo", jaxClubConfigInfo)
    }
}

/*
 * Acts as a no-argument callback that opens JaxClubDetailsActivity from the given fragment and
 * passes the selected JAX club info as a JSON extra under the key "jaxClubConfigInfo".
 */
package com.quareren.rummy.ui.new_lobby.view

import com.quareren.rummy.extensions.launchActivity
import com.quareren.rummy.extensions.putJsonExtra
import com.quareren.rummy.ui.jacks_club.model.JaxClubConfig
import com.quareren.rummy.ui.jacks_club.view.JaxClubDetailsActivity

internal class JaxClubDetailsLauncher(
    private val fragment: LobbyTournamentsFragment,
    private val jaxClubConfigInfo: JaxClubConfig.Info,
) : () -> Unit {
    override fun invoke() {
        fragment.launchActivity<JaxClubDetailsActivity> {
            putJsonExtra("jaxClubConfigInfo", jaxClubConfigInfo)
        }
    }
}

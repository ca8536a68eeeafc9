/*
 * Decides the next step for a club once the user may play. If the club allows buying again, it
 * fetches tourney pass info and lets TourneyPassCallback continue. Otherwise it opens the club
 * details screen with the club serialized into the launch intent.
 */
package com.quareren.rummy.ui.new_lobby.view

import android.content.Intent
import com.quareren.rummy.base.currentActivity
import com.quareren.rummy.extensions.log
import com.quareren.rummy.ui.game.view.MultiTableGameActivity
import com.quareren.rummy.ui.jacks_club.model.JaxClubConfig
import com.quareren.rummy.ui.jacks_club.view.JaxClubDetailsActivity

class CanBuyAgainAction(
    private val jaxClub: JaxClubConfig.Info,
    private val lobbyFragment: LobbyTournamentsFragment
) : () -> Unit {

    override fun invoke() {
        performAction();
    }
    private fun performAction() {
        if (jaxClub.canBuyAgain) {
            lobbyFragment.jaxViewModel.getTourneyPassInfo(
                TourneyPassCallback(jaxClub, lobbyFragment)
            )
        } else {
            val extraPutter = CanBuyAgainLaunchExtra(jaxClub)
            // With no attached activity, this branch ends without opening anything.
            val activity = lobbyFragment.activity
            // Don't start a multi-table game screen on top of one that is already showing
            if (activity != null && (JaxClubDetailsActivity::class.java.simpleName != "MultiTableGameActivity"
                        || currentActivity == null
                        || currentActivity !is MultiTableGameActivity)
            ) {
                log("\$\$\$ launchActivity", JaxClubDetailsActivity::class.simpleName)
                val intent = Intent(activity, JaxClubDetailsActivity::class.java)
                // Puts the club under the jaxClubConfigInfo key for the details screen to read.
                extraPutter(intent)
                // Request code -1 tells Android that no result is expected, so this acts like a
                // plain start.
                lobbyFragment.startActivityForResult(intent, -1, null)
            }
        }
    }
}

/*
 * Continues a buy once tourney pass info arrives. With a user pass, a Jax club is purchased for
 * its entry fee and handled by JaxClubPurchaseCallback. Any other tournament is joined by plan and
 * tournament id through JoinTournamentCallback. Without a pass, the club details screen is opened
 * with the club as a JSON extra instead.
 */
package com.quareren.rummy.ui.new_lobby.view

import android.content.Intent
import com.quareren.rummy.base.currentActivity
import com.quareren.rummy.extensions.log
import com.quareren.rummy.ui.game.view.MultiTableGameActivity
import com.quareren.rummy.ui.jacks_club.model.JaxClubConfig
import com.quareren.rummy.ui.jacks_club.model.TourneyPassResponse
import com.quareren.rummy.ui.jacks_club.view.JaxClubDetailsActivity

class TourneyPassCallback(private val jaxClub: JaxClubConfig.Info, private val lobbyFragment: LobbyTournamentsFragment) :
    Function1<TourneyPassResponse, Unit> {

    override fun invoke(it: TourneyPassResponse) {
        val userPassInfo = it.info.userPassInfo
        if (userPassInfo != null) {
            if (jaxClub.isJax) {
                val callback = JaxClubPurchaseCallback(lobbyFragment, jaxClub)
                lobbyFragment.jaxViewModel.purchaseJaxClub(jaxClub.id, jaxClub.entry_fee, callback)
            } else {
                // Nothing happens when the club has no plan details or plan id.
                jaxClub.planDetails?._id?.let { planId ->
                    lobbyFragment.tourneysViewModel.joinTournament(planId, jaxClub.id,
                        callback = JoinTournamentCallback(lobbyFragment))
                }
            }
        } else {
            val extraPutter = TourneyPassLaunchExtra(jaxClub)
            // The details screen opens only while the fragment has an activity; otherwise the case
            // with no pass ends silently.
            val activity = lobbyFragment.activity
            // Don't start a multi-table game screen on top of one that is already showing
            if (activity != null && (JaxClubDetailsActivity::class.java.simpleName != "MultiTableGameActivity"
                        || currentActivity == null
                        || currentActivity !is MultiTableGameActivity)
            ) {
                log("\$\$\$ launchActivity", JaxClubDetailsActivity::class.simpleName)
                val intent = Intent(activity, JaxClubDetailsActivity::class.java)
                extraPutter(intent)
                lobbyFragment.startActivityForResult(intent, -1, null)
            }
        }
    }

}

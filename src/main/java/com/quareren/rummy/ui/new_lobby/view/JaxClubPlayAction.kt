/*
 * Runs the address verification check on the current activity, passing a PoolsByInPopupAction
 * built from the club, cash game plan and fragment as the allowed path.
 */
package com.quareren.rummy.ui.new_lobby.view

import com.quareren.rummy.base.currentActivity
import com.quareren.rummy.extensions.checkUserAddressVerificationStatus
import com.quareren.rummy.ui.jacks_club.model.JaxClubConfig
import com.quareren.rummy.ui.new_lobby.model.CashGamesPlans

class JaxClubPlayAction(
    private val jaxClubConfigInfo: JaxClubConfig.Info,
    private val cashGamePlan: CashGamesPlans,
    private val lobbyFragment: LobbyTournamentsFragment
) : () -> Unit {

    override fun invoke() {
        performAction();
    }

    private fun performAction() {
        // If no activity is current, both the check and the follow-up action are skipped.
        currentActivity?.checkUserAddressVerificationStatus(
            allowUserToPlay = PoolsByInPopupAction(jaxClubConfigInfo, cashGamePlan, lobbyFragment)
        )
    }

}

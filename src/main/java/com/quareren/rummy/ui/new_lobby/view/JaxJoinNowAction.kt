package com.quareren.rummy.ui.new_lobby.view

import android.view.View
import com.quareren.rummy.ui.jacks_club.model.JaxClubConfig
import com.quareren.rummy.ui.lobby.model.AvailableBalanceResponsePools
import com.quareren.rummy.ui.new_lobby.model.CashGamesPlans

/**
 * Holds the popup's values from when it was built and passes them to the shared join flow.
 */
class JaxJoinNowAction(
    private val fragment: LobbyTournamentsFragment,
    private val cashGamePlan: CashGamesPlans,
    private val balanceInfo: AvailableBalanceResponsePools.Info,
    private val jaxClubConfigInfo: JaxClubConfig.Info,
    private val dialogView: View
) : () -> Unit {
    override fun invoke() {
        PoolsByInPopupAction.joinNow(
            fragment,
            cashGamePlan,
            balanceInfo,
            jaxClubConfigInfo,
            dialogView
        )
    }
}

/*
 * Wraps a pools join as a no-argument click action by capturing everything the join needs and
 * forwarding it to the join routine on JoinFragment's companion.
 */
package com.quareren.rummy.ui.new_lobby.view

import android.view.View
import com.quareren.rummy.ui.jacks_club.model.JaxClubConfig
import com.quareren.rummy.ui.lobby.model.AvailableBalanceResponsePools
import com.quareren.rummy.ui.new_lobby.model.CashGamesPlans

class JoinKOJoinAction(
    private val fragment: JoinFragment,
    private val plan: CashGamesPlans,
    private val planId: String,
    private val balanceInfo: AvailableBalanceResponsePools.Info,
    private val jaxStatus: JaxClubConfig.Info,
    private val dialogView: View,
) : () -> Unit {
    /**
     * Every captured value is passed through unchanged, including the dialog view whose state the
     * join updates.
     */
    override fun invoke() {
        JoinFragment.joinNow(
            fragment = fragment,
            plan = plan,
            planId = planId,
            balanceInfo = balanceInfo,
            jaxStatus = jaxStatus,
            dialogView = dialogView
        )
    }
}

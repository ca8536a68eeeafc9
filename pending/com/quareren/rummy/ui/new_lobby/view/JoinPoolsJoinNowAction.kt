/*
 * Makes the same JoinPoolsWithTokensAction.joinNow call as JoinPoolsJoinClickAction, with the same
 * captured arguments, wherever a no-argument join action is expected.
 */
package com.quareren.rummy.ui.new_lobby.view

import android.view.View

import com.quareren.rummy.ui.jacks_club.model.JaxClubConfig
import com.quareren.rummy.ui.lobby.model.AvailableBalanceResponsePools
import com.quareren.rummy.ui.new_lobby.model.CashGamesPlans

class JoinPoolsJoinNowAction(
    private val fragment: JoinFragment,
    private val plan: CashGamesPlans,
    private val planId:String,
    private val balanceInfo: AvailableBalanceResponsePools.Info,
    val jaxStatus: JaxClubConfig.Info,
    private val dialogView: View) : () -> Unit {
    override fun invoke() {
        JoinPoolsWithTokensAction.joinNow(fragment,plan, planId,balanceInfo,jaxStatus,dialogView)
    }
}

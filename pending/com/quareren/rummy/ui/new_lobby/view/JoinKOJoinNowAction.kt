/*
 * Turns a KO join tap into a no-argument action. Invoking it calls the fragment's
 * joinKOWithTokensJoinNow with the plan, plan id, balance info, club status and dialog view
 * captured at construction.
 */
package com.quareren.rummy.ui.new_lobby.view

import android.view.View

import com.quareren.rummy.ui.jacks_club.model.JaxClubConfig
import com.quareren.rummy.ui.lobby.model.AvailableBalanceResponsePools
import com.quareren.rummy.ui.new_lobby.model.CashGamesPlans

class JoinKOJoinNowAction(private val fragment: JoinFragment,
                          private val plan: CashGamesPlans,
                          private val planId:String,
                          private val balanceInfo: AvailableBalanceResponsePools.Info,
                          val jaxStatus: JaxClubConfig.Info,
                          private val dialogView: View) : () -> Unit {
    override fun invoke() {
        fragment.joinKOWithTokensJoinNow(plan, planId,balanceInfo,jaxStatus,dialogView)
    }
}

/*
 * Wraps CashGamesFragment.joinKoWithTicketsJoinNow as a no-argument handler. It captures the same
 * six values as JoinKoPlanClick and differs only in which fragment method it calls.
 */
package com.quareren.rummy.ui.new_lobby.view

import android.view.View
import com.quareren.rummy.components.AdaptiveDialog
import com.quareren.rummy.ui.lobby.model.AvailableBalanceResponsePools
import com.quareren.rummy.ui.new_lobby.model.CashGamesPlans

class JoinKoWithTicketsPlanClick(
    private val fragment: CashGamesFragment,
    private val plan: CashGamesPlans,
    private val planId: String,
    private val balanceInfo: AvailableBalanceResponsePools.Info,
    private val dialogView: View,
    private val dialog: AdaptiveDialog
) :
    () -> Unit {

    override fun invoke() {
        CashGamesFragment.joinKoWithTicketsJoinNow(
            fragment,
            plan,
            planId,
            balanceInfo,
            dialogView,
            dialog
        )
    }
}

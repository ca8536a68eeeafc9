/*
 * Wraps the CashGamesFragment.joinKoJoinNow call as a no-argument handler that holds the fragment,
 * plan, plan id, balance info, dialog view and dialog. JoinKoAddChipsResult installs it on the
 * join button after chips are added.
 */
package com.quareren.rummy.ui.new_lobby.view

import android.view.View
import com.quareren.rummy.components.AdaptiveDialog
import com.quareren.rummy.ui.lobby.model.AvailableBalanceResponsePools
import com.quareren.rummy.ui.new_lobby.model.CashGamesPlans

class JoinKoPlanClick(
    private val fragment: CashGamesFragment,
    private val plan: CashGamesPlans,
    private val planId: String,
    private val balanceInfo: AvailableBalanceResponsePools.Info,
    private val dialogView: View,
    private val dialog: AdaptiveDialog
) :
    () -> Unit {

    override fun invoke() {
        CashGamesFragment.joinKoJoinNow(
            fragment,
            plan,
            planId,
            balanceInfo,
            dialogView,
            dialog
        )
    }
}

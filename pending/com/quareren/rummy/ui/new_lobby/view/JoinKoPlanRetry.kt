/*
 * Makes the same CashGamesFragment.joinKoJoinNow call as JoinKoPlanClick with the same six
 * captured arguments, so invoking either handler produces an identical call for the stored plan
 * and dialog.
 */
package com.quareren.rummy.ui.new_lobby.view

import android.view.View
import com.quareren.rummy.components.AdaptiveDialog
import com.quareren.rummy.ui.lobby.model.AvailableBalanceResponsePools
import com.quareren.rummy.ui.new_lobby.model.CashGamesPlans

class JoinKoPlanRetry(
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

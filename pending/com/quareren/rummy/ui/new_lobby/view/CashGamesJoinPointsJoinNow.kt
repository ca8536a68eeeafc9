/*
 * Callable that forwards its stored plan, dialog view, points balance, plan id and dialog to the
 * fragment's points join routine on each call, so it can be passed where a no-argument function is
 * expected.
 */
package com.quareren.rummy.ui.new_lobby.view

import android.view.View
import com.quareren.rummy.components.AdaptiveDialog
import com.quareren.rummy.ui.lobby.model.AvailableBalanceResponsePoints
import com.quareren.rummy.ui.new_lobby.model.CashGamesPlans

class CashGamesJoinPointsJoinNow (
    private val fragment: CashGamesFragment,
    private val plan: CashGamesPlans,
    private val dialogView: View,
    private val balanceInfo: AvailableBalanceResponsePoints.Info,
    private val planId: String,
    private val dialog: AdaptiveDialog,
) : () -> Unit {
    override fun invoke() {
        fragment.joinPointsLambda4JoinNow(plan, dialogView, balanceInfo, planId, dialog)
    }

}

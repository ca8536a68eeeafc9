/*
 * Callable that hands its stored plan, plan id, pools balance, dialog view and dialog to the
 * fragment's pools join routine on every call, so the join can run where a no-argument function is
 * expected.
 */
package com.quareren.rummy.ui.new_lobby.view

import android.view.View
import com.quareren.rummy.components.AdaptiveDialog
import com.quareren.rummy.ui.lobby.model.AvailableBalanceResponsePools
import com.quareren.rummy.ui.new_lobby.model.CashGamesPlans

class CashGamesJoinPoolsJoinNow(
    private val fragment: CashGamesFragment,
    private val plan: CashGamesPlans,
    private val planId: String,
    private val balanceInfo: AvailableBalanceResponsePools.Info,
    private val dialogView: View,
    private val dialog: AdaptiveDialog
) : () -> Unit {
    override fun invoke() {
        fragment.joinPoolsLambda6JoinNow5(plan, planId, balanceInfo, dialogView, dialog)
    }
}

/*
 * Zero-argument callback that passes the plan, plan id, balance info, dialog view and dialog it
 * captured at construction straight to the fragment's joinNow. No wallet call is made before
 * joining.
 */
package com.quareren.rummy.ui.new_lobby.view

import android.view.View
import com.quareren.rummy.components.AdaptiveDialog
import com.quareren.rummy.ui.lobby.model.AvailableBalanceResponseDeals
import com.quareren.rummy.ui.new_lobby.model.CashGamesPlans

class DirectJoinNowAction(private val fragment: CashGamesFragment,
                          private val plan: CashGamesPlans,
                          private val planId: String,
                          private val balanceInfo: AvailableBalanceResponseDeals.Info,
                          private val dialogView: View,
                          private val dialog: AdaptiveDialog)
    : () -> Unit
{
    override fun invoke()
    {
        fragment.joinNow(plan, planId, balanceInfo, dialogView, dialog)
    }
}

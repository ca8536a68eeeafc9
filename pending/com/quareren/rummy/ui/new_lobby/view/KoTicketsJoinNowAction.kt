/*
 * Wraps the join step for a pool plan as a no-argument function, so a click handler can run
 * CashGamesFragment.joinNow with the plan, plan id, balance info, dialog view and dialog captured
 * at construction.
 */
package com.quareren.rummy.ui.new_lobby.view

import android.view.View
import com.quareren.rummy.components.AdaptiveDialog
import com.quareren.rummy.ui.lobby.model.AvailableBalanceResponsePools
import com.quareren.rummy.ui.new_lobby.model.CashGamesPlans

internal class KoTicketsJoinNowAction(
    private val fragment: CashGamesFragment,
    private val plan: CashGamesPlans, private val planId : String,
    private val balanceInfo: AvailableBalanceResponsePools.Info,
    private val dialogView: View,
    private val dialog: AdaptiveDialog
) : () -> Unit {
    override fun invoke() {
        CashGamesFragment.joinNow(fragment,plan,planId,balanceInfo,dialogView,dialog)
    }   }

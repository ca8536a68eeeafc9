/*
 * Wraps a repeat of the ticket join as a no-argument callback. Invoking it calls the fragment's
 * joinNowWithTickets with the plan, plan id, balance info, dialog view and dialog captured at
 * construction, so the same dialog is reused.
 */
package com.quareren.rummy.ui.new_lobby.view

import android.view.View
import com.quareren.rummy.components.AdaptiveDialog
import com.quareren.rummy.ui.lobby.model.AvailableBalanceResponsePools
import com.quareren.rummy.ui.new_lobby.model.CashGamesPlans

internal class JoinTicketsRetryAction(private val fragment: CashGamesFragment,private val plan : CashGamesPlans,private val planId :String,private val balanceInfo : AvailableBalanceResponsePools.Info,
                                private val dialogView :View,
                                 private val dialog: AdaptiveDialog) : () -> Unit {
    override fun invoke() {
        fragment.run {
            joinNowWithTickets(
                plan,
                planId,
                balanceInfo,
                dialogView,
                dialog
            )
        }                }
}

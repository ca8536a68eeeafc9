/*
 * A no-argument callback that joins a table with tickets by passing its stored plan, plan id,
 * balance info, dialog view and dialog to the fragment's joinNowWithTickets.
 * JoinTicketsBalanceHandler sets it as the join button's click action after chips are added.
 */
package com.quareren.rummy.ui.new_lobby.view

import android.view.View
import com.quareren.rummy.components.AdaptiveDialog
import com.quareren.rummy.ui.lobby.model.AvailableBalanceResponsePools
import com.quareren.rummy.ui.new_lobby.model.CashGamesPlans

internal class JoinAfterChipsAction(private val fragment: CashGamesFragment,private val plan :CashGamesPlans,private val planId :String,private val balanceInfo : AvailableBalanceResponsePools.Info,
                                    val dialogView : View,
                                    val dialog: AdaptiveDialog) : () -> Unit {
    override fun invoke() {
        fragment.run {
            joinNowWithTickets(
                plan,
                planId,
                balanceInfo,
                dialogView,
                dialog
            )
        }
    }
}

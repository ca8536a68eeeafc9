/*
 * Wraps the add-chips request as a no-argument callback. Running it asks the fragment's wallet
 * view model to add chips and passes a JoinTicketsBalanceHandler built from the same dialog,
 * balance, plan and plan id, so the response updates that dialog.
 */
package com.quareren.rummy.ui.new_lobby.view

import android.view.View
import com.quareren.rummy.components.AdaptiveDialog
import com.quareren.rummy.ui.lobby.model.AvailableBalanceResponsePools
import com.quareren.rummy.ui.new_lobby.model.CashGamesPlans

internal class AddChipsAction(private val fragment: CashGamesFragment,val dialogView : View, val balanceInfo : AvailableBalanceResponsePools.Info, val plan : CashGamesPlans, val planId :String,val dialog: AdaptiveDialog) : () -> Unit {
    override fun invoke() {
        fragment.walletViewModel.addChips(
            JoinTicketsBalanceHandler(
                dialogView,
                fragment,
                balanceInfo,
                plan,
                planId,
                dialog
            )
        )
    }
}

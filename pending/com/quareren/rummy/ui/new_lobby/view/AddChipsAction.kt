/*
 * Zero-argument callback that asks the fragment's wallet view model to add chips. It hands over a
 * ChipsAddedHandler built from the same dialog, plan, plan id and balance state, so that the open
 * dialog can be updated once the chips response arrives.
 */
package com.quareren.rummy.ui.new_lobby.view

import android.view.View
import com.quareren.rummy.components.AdaptiveDialog
import com.quareren.rummy.ui.lobby.model.AvailableBalanceResponseDeals
import com.quareren.rummy.ui.new_lobby.model.CashGamesPlans

class AddChipsAction(private val fragment: CashGamesFragment,
                     private val dialogView: View,
                     private val balanceInfo: AvailableBalanceResponseDeals.Info,
                     private val plan: CashGamesPlans,
                     private val planId: String,
                     private val dialog: AdaptiveDialog)
    : () -> Unit
{
    override fun invoke()
    {
        fragment.walletViewModel.addChips(
                ChipsAddedHandler(dialogView, fragment, balanceInfo, plan, planId, dialog))
    }
}

/*
 * Turns a button press into the wallet view model's addChips call, passing a JoinKoAddChipsResult
 * built from the same dialog, plan and balance context so the reply can update that dialog.
 */
package com.quareren.rummy.ui.new_lobby.view

import android.view.View
import com.quareren.rummy.components.AdaptiveDialog
import com.quareren.rummy.ui.lobby.model.AvailableBalanceResponsePools
import com.quareren.rummy.ui.new_lobby.model.CashGamesPlans

class JoinKoAddChips(
    private val fragment: CashGamesFragment,
    private val dialogView: View,
    private val balanceInfo: AvailableBalanceResponsePools.Info,
    private val plan: CashGamesPlans, private val planId: String,
    private val dialog: AdaptiveDialog
) :
    () -> Unit {

    override fun invoke() {
        fragment.walletViewModel.addChips(JoinKoAddChipsResult(
            dialogView,
            fragment,
            balanceInfo,
            plan,
            planId,
            dialog
        ))
    }
}

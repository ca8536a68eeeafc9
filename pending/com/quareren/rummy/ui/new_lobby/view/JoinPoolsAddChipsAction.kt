/*
 * When invoked, asks the fragment's wallet view model to add chips with a
 * JoinPoolsChipsAddedCallback. That callback carries the same dialog, balance info, plan, plan id
 * and club status, so it can update this pools join dialog.
 */
package com.quareren.rummy.ui.new_lobby.view

import android.view.View

import com.quareren.rummy.ui.jacks_club.model.JaxClubConfig
import com.quareren.rummy.ui.lobby.model.AvailableBalanceResponsePools
import com.quareren.rummy.ui.new_lobby.model.CashGamesPlans

class JoinPoolsAddChipsAction(private val fragment: JoinFragment,
                              private val dialogView: View,
                              private val balanceInfo: AvailableBalanceResponsePools.Info,
                              private val plan: CashGamesPlans,
                              val planId: String,val jaxStatus: JaxClubConfig.Info) : () -> Unit {
    override fun invoke() {
        fragment.walletViewModel.addChips(JoinPoolsChipsAddedCallback(dialogView,fragment,balanceInfo,plan,planId,jaxStatus))
    }
}

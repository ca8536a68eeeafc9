/*
 * When invoked, asks the fragment's wallet view model to add chips and passes it a
 * JoinKOChipsAddedCallback built from the same dialog, balance info, plan, plan id and club
 * status, so that callback can update this dialog.
 */
package com.quareren.rummy.ui.new_lobby.view

import android.view.View

import com.quareren.rummy.ui.jacks_club.model.JaxClubConfig
import com.quareren.rummy.ui.lobby.model.AvailableBalanceResponsePools
import com.quareren.rummy.ui.new_lobby.model.CashGamesPlans

class JoinKOAddChipsAction(private val fragment: JoinFragment, private val dialogView: View, private val balanceInfo: AvailableBalanceResponsePools.Info, private val plan: CashGamesPlans, val planId: String, val jaxStatus: JaxClubConfig.Info) : () -> Unit {
    override fun invoke() {
        fragment.walletViewModel.addChips(JoinKOChipsAddedCallback(dialogView,fragment,balanceInfo,plan,planId,jaxStatus))
    }
}

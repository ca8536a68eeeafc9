/*
 * Click action for the deals popup's add-coins button. It asks walletViewModel to add chips and
 * hands the reply to a DealsAddChipsResultLambda that carries the same popup view, plan and
 * balance.
 */
package com.quareren.rummy.ui.new_lobby.view

import android.view.View
import com.quareren.rummy.ui.jacks_club.model.JaxClubConfig
import com.quareren.rummy.ui.lobby.model.AvailableBalanceResponseDeals
import com.quareren.rummy.ui.new_lobby.model.CashGamesPlans

internal class DealsAddChipsLambda(private val fragment: JoinFragment, private val dialogView: View, private val balanceInfo: AvailableBalanceResponseDeals.Info, private val plan: CashGamesPlans, private val planId: String, private val jaxStatus: JaxClubConfig.Info) : () -> Unit {
    override fun invoke() {
        fragment.walletViewModel.addChips(DealsAddChipsResultLambda(dialogView, fragment, balanceInfo, plan, planId, jaxStatus))
    }

}

/*
 * Runs when the user asks for more chips: it calls the wallet view model's addChips and passes a
 * JoinTicketsBalanceCallback built from the same fragment, dialog, plan and balance, so the join
 * dialog is updated when the request answers.
 */
package com.quareren.rummy.ui.new_lobby.view

import android.view.View
import com.quareren.rummy.components.AdaptiveDialog
import com.quareren.rummy.ui.lobby.model.AvailableBalanceResponseDeals
import com.quareren.rummy.ui.new_lobby.model.CashGamesPlans

internal class AddChipsAction(private val cashGamesFragment: CashGamesFragment, private val dialogView: View, private val balanceInfo: AvailableBalanceResponseDeals.Info, private val plan: CashGamesPlans, private val planId: String, private val dialog: AdaptiveDialog) : () -> Unit {
	override operator fun invoke() {
		cashGamesFragment.walletViewModel.addChips(JoinTicketsBalanceCallback(dialogView, cashGamesFragment, balanceInfo, plan, planId, dialog))
	}
}

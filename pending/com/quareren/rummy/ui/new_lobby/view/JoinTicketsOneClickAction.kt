/*
 * Holds the join arguments and calls joinNowFromTickets on the fragment when invoked;
 * JoinTicketsBalanceCallback installs it on the bet button after chips are added.
 */
package com.quareren.rummy.ui.new_lobby.view

import android.view.View
import com.quareren.rummy.components.AdaptiveDialog
import com.quareren.rummy.ui.lobby.model.AvailableBalanceResponseDeals
import com.quareren.rummy.ui.new_lobby.model.CashGamesPlans

internal class JoinTicketsOneClickAction(private val cashGamesFragment: CashGamesFragment, private val plan: CashGamesPlans, private val planId: String, private val balanceInfo: AvailableBalanceResponseDeals.Info, private val dialogView: View, private val dialog: AdaptiveDialog) : () -> Unit {
	override operator fun invoke() {
		cashGamesFragment.joinNowFromTickets(plan, planId, balanceInfo, dialogView, dialog)
	}
}

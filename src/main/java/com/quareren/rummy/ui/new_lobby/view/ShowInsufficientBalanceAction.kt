/*
 * Opens the insufficient-balance sheet with the balance, the entry fee and the shortfall.
 */
package com.quareren.rummy.ui.new_lobby.view

import com.quareren.rummy.ui.lobby.model.AvailableBalanceResponseDeals
import com.quareren.rummy.ui.wallet.view.InsufficientBalanceActivity
import kotlin.math.abs

internal class ShowInsufficientBalanceAction(private val balanceInfo: AvailableBalanceResponseDeals.Info, private val cashGamesFragment: CashGamesFragment) : () -> Unit {
	override operator fun invoke() {
		// The shortfall is the absolute gap after the fee is truncated: a balance of 300 and a fee
		// of 500.75 give 200.
		val insuffficientBalSheet = InsufficientBalanceActivity.newInstance(balanceInfo.availableBalance, balanceInfo.totalEntryFee, abs(balanceInfo.availableBalance - balanceInfo.totalEntryFee.toInt()), false, "")
		// Nothing is shown if the fragment is detached.
		cashGamesFragment.activity?.let { insuffficientBalSheet.show(it.supportFragmentManager, "") }
	}
}

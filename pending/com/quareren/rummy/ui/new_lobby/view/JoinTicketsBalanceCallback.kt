/*
 * Handles the answer to an add-chips request: it hides the insufficient message, stores the new
 * chip total, refreshes the balance text and turns the bet button into a join button. The button's
 * new handler is a JoinTicketsOneClickAction, so the next press goes to joinNowFromTickets with
 * the same plan and dialog.
 */
package com.quareren.rummy.ui.new_lobby.view

import android.view.View
import android.widget.TextView
import com.github.salomonbrys.kotson.get
import com.quareren.rummy.R
import com.quareren.rummy.base.AnyModel
import com.quareren.rummy.components.AdaptiveDialog
import com.quareren.rummy.extensions.drawableLeft
import com.quareren.rummy.extensions.onOneClick
import com.quareren.rummy.extensions.toDecimalFormat
import com.quareren.rummy.ui.lobby.model.AvailableBalanceResponseDeals
import com.quareren.rummy.ui.new_lobby.model.CashGamesPlans

internal class JoinTicketsBalanceCallback(private val dialogView: View, private val cashGamesFragment: CashGamesFragment, private val balanceInfo: AvailableBalanceResponseDeals.Info, private val plan: CashGamesPlans, private val planId: String, private val dialog: AdaptiveDialog) : (AnyModel) -> Unit {

	override operator fun invoke(it: AnyModel) {
		dialogView.findViewById<TextView>(R.id.insufficient).visibility = View.GONE
		// The wallet value is overwritten with the response's totalChips, read as a double, rather
		// than added to.
		cashGamesFragment.walletViewModel._playWalletDetailsResponse.value = it.info["totalChips"].asDouble
		// Shows the stored balance plus 5000, not the server total; for example, an
		// availableBalance of 1200 is shown as 6200 in decimal format.
		dialogView.findViewById<TextView>(R.id.availableBal).text = (balanceInfo.availableBalance + 5000).toDecimalFormat()
		dialogView.findViewById<TextView>(R.id.tv_betAmount).drawableLeft(0)
		dialogView.findViewById<TextView>(R.id.tv_betAmount).text = cashGamesFragment.getString(R.string.join_table)
		dialogView.findViewById<TextView>(R.id.tv_betAmount).onOneClick(5000, JoinTicketsOneClickAction(cashGamesFragment, plan, planId, balanceInfo, dialogView, dialog))
	}
}

/*
 * Callable for the pools join dialog that asks the wallet view model to add chips and, in the
 * callback, updates the dialog. It hides the low-balance label, publishes the chip total from the
 * response and turns the bet button into a join button. That button then calls the fragment's
 * pools join routine with the plan, plan id, balance and dialog held here.
 */
package com.quareren.rummy.ui.new_lobby.view

import android.view.View
import android.widget.TextView
import com.github.salomonbrys.kotson.get
import com.quareren.rummy.R
import com.quareren.rummy.components.AdaptiveDialog
import com.quareren.rummy.extensions.drawableLeft
import com.quareren.rummy.extensions.onOneClick
import com.quareren.rummy.extensions.toDecimalFormat
import com.quareren.rummy.ui.lobby.model.AvailableBalanceResponsePools
import com.quareren.rummy.ui.new_lobby.model.CashGamesPlans

class CashGamesJoinPoolsAddChips(
    private val fragment: CashGamesFragment,
    private val dialogView: View,
    private val balanceInfo: AvailableBalanceResponsePools.Info,
    private val plan: CashGamesPlans,
    private val planId: String,
    private val dialog: AdaptiveDialog
) : () -> Unit {
    override fun invoke() {
        fragment.walletViewModel.addChips {
            dialogView.findViewById<TextView>(R.id.insufficient).visibility = View.GONE
            fragment.walletViewModel._playWalletDetailsResponse.value = it.info["totalChips"].asDouble
            // The shown balance is the held balance plus 5000, not the total from the response:
            // 750 is shown as 5750 after formatting.
            dialogView.findViewById<TextView>(R.id.availableBal).text = (balanceInfo.availableBalance + 5000).toDecimalFormat()
            dialogView.findViewById<TextView>(R.id.tv_betAmount).drawableLeft(0)
            dialogView.findViewById<TextView>(R.id.tv_betAmount).text = fragment.getString(R.string.join_table)
            dialogView.findViewById<TextView>(R.id.tv_betAmount).onOneClick(5000) {
                fragment.joinPoolsLambda6JoinNow5(plan, planId, balanceInfo, dialogView, dialog)
            }
        }
    }
}

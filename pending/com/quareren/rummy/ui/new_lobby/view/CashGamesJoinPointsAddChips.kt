/*
 * Callable that asks the wallet view model to add chips and, in its callback, switches the points
 * join dialog from the low-chips state to a ready-to-join state. The callback hides the warning,
 * publishes the new chip total and rewires the bet button so it runs the fragment's points join
 * routine with the plan, dialog and balance held here.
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
import com.quareren.rummy.ui.lobby.model.AvailableBalanceResponsePoints
import com.quareren.rummy.ui.new_lobby.model.CashGamesPlans

class CashGamesJoinPointsAddChips (
    private val fragment: CashGamesFragment,
    private val dialogView: View,
    private val balanceInfo: AvailableBalanceResponsePoints.Info,
    private val plan: CashGamesPlans,
    private val planId: String,
    private val dialog: AdaptiveDialog,
) : () -> Unit{
    override fun invoke() {
        fragment.walletViewModel.addChips {
            dialogView.findViewById<TextView>(R.id.insufficient).visibility = View.GONE
            // The chip total comes from the response's info JSON under totalChips and is read as a
            // double.
            fragment.walletViewModel._playWalletDetailsResponse.value = it.info["totalChips"].asDouble
            // The shown balance is the held balance plus 5000, not a value from the response: 1200
            // is shown as 6200 after formatting.
            dialogView.findViewById<TextView>(R.id.availableBal).text = (balanceInfo.availableBalance + 5000).toDecimalFormat()
            dialogView.findViewById<TextView>(R.id.tv_betAmount).drawableLeft(0)
            dialogView.findViewById<TextView>(R.id.tv_betAmount).text = fragment.getString(R.string.join_table)
            dialogView.findViewById<TextView>(R.id.tv_betAmount).onOneClick(5000) {
                fragment.joinPointsLambda4JoinNow(plan, dialogView, balanceInfo, planId, dialog)
            }
        }
    }
}

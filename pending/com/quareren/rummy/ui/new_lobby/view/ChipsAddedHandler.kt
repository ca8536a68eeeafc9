/*
 * Callback that receives the add-chips response and updates the open dialog. It hides the
 * insufficient-funds text, stores the new chip total in the wallet view model and shows a raised
 * available balance. It then turns the bet button into a join button that runs JoinNowAction with
 * the state this handler was built with.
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

class ChipsAddedHandler(private val dialogView: View,
                        private val fragment: CashGamesFragment,
                        private val balanceInfo: AvailableBalanceResponseDeals.Info,
                        private val plan: CashGamesPlans,
                        private val planId: String,
                        private val dialog: AdaptiveDialog)
    : (AnyModel) -> Unit
{
    override fun invoke(it: AnyModel)
    {
        dialogView.findViewById<TextView>(R.id.insufficient).visibility = View.GONE
        // Writes the response's totalChips, read as a double, straight into the view model's
        // backing value, so anything observing it sees the new total.
        fragment.walletViewModel
                ._playWalletDetailsResponse.value =
                it.info["totalChips"].asDouble
        // The shown balance is the stored available balance plus 5000, computed from the captured
        // info rather than the response, so a balance of 1200 displays as the formatted value of
        // 6200.
        dialogView.findViewById<TextView>(R.id.availableBal).text =
                (balanceInfo.availableBalance + 5000).toDecimalFormat()
        dialogView.findViewById<TextView>(R.id.tv_betAmount).drawableLeft(0)
        // The button is relabelled to the join text before its click action is replaced below.
        dialogView.findViewById<TextView>(R.id
                .tv_betAmount).text = fragment.getString(R.string.join_table)
        // From here on, a tap goes to joinNow with the original plan, plan id, balance info,
        // dialog view and dialog, and 5000L is passed to onOneClick.
        dialogView.findViewById<TextView>(R.id.tv_betAmount)
                .onOneClick(5000L,
                        JoinNowAction(fragment, plan, planId, balanceInfo, dialogView, dialog))
    }
}

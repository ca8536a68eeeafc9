/*
 * Handles the add-chips response for the join dialog. It hides the insufficient-balance notice,
 * stores the response's totalChips in the wallet view model and refreshes the shown balance. It
 * then turns the bet button into a join button wired to JoinAfterChipsAction.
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
import com.quareren.rummy.ui.lobby.model.AvailableBalanceResponsePools
import com.quareren.rummy.ui.new_lobby.model.CashGamesPlans

internal class JoinTicketsBalanceHandler(
    val dialogView : View,
    private val fragment: CashGamesFragment,
    val balanceInfo: AvailableBalanceResponsePools.Info,
    val plan: CashGamesPlans,
    val planId: String,
    val dialog: AdaptiveDialog
) :
    (AnyModel) -> Unit {
    override fun invoke(it: AnyModel) {
        dialogView.findViewById<TextView>(R.id.insufficient).visibility = View.GONE
        fragment.walletViewModel._playWalletDetailsResponse.value =
            it.info["totalChips"].asDouble
        dialogView.findViewById<TextView>(R.id.availableBal).text =
            ( balanceInfo.availableBalance+ 5000).toDecimalFormat()
        dialogView.findViewById<TextView>(R.id.tv_betAmount).run {
            drawableLeft(0)
        }
        dialogView.findViewById<TextView>(R.id.tv_betAmount).text =
            fragment.getString(R.string.join_table)
        // The same button now rejoins with the plan and dialog captured by this handler, and
        // onOneClick also receives 5000.
        dialogView.findViewById<TextView>(R.id.tv_betAmount).onOneClick(5000,JoinAfterChipsAction(fragment,plan,planId,balanceInfo,dialogView,dialog))
    }
}

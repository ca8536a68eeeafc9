/*
 * Applies an addChips reply to an open pool join dialog. It stores the reply's totalChips as the
 * play wallet balance and updates the dialog's labels. It then turns the bet button into a join
 * button wired to JoinKoPlanClick.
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

class JoinKoAddChipsResult(
    private val dialogView: View,
    private val fragment: CashGamesFragment,
    private val balanceInfo: AvailableBalanceResponsePools.Info,
    private val plan: CashGamesPlans,
    private val planId: String,
    private val dialog: AdaptiveDialog,
) :
    (AnyModel) -> Unit {

    override fun invoke(it: AnyModel) {
        dialogView.findViewById<TextView>(R.id.insufficient).visibility = View.GONE
        fragment.walletViewModel._playWalletDetailsResponse.value =
            it.info["totalChips"].asDouble
        // The label shows the balance captured at construction plus 5000, so 1200 becomes 6200
        // before formatting.
        dialogView.findViewById<TextView>(R.id.availableBal).text =
            (balanceInfo.availableBalance + 5000).toDecimalFormat()
        dialogView.findViewById<TextView>(R.id.tv_betAmount).apply {
            // The left drawable is cleared and both the text and the handler are swapped, so the
            // next press starts the join instead of another top-up.
            drawableLeft(0)
            text = fragment.getString(R.string.join_table)
            onOneClick(5_000,
                JoinKoPlanClick(
                    fragment,
                    plan,
                    planId,
                    balanceInfo,
                    dialogView,
                    dialog
                )
            )
        }
    }
}

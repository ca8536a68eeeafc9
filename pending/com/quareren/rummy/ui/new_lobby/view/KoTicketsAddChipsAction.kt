/*
 * Adds chips through the wallet view model and, once the call returns, switches a pool join dialog
 * from its insufficient-balance state to a join state. It hides the insufficient notice, stores
 * the response's totalChips as the play wallet value and shows a raised available balance. It then
 * rebinds the bet button so the next press runs KoTicketsOneClickAction instead.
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

internal class KoTicketsAddChipsAction(
    private val fragment: CashGamesFragment,
    private val dialogView: View,
    private val balanceInfo: AvailableBalanceResponsePools.Info,
    private val plan: CashGamesPlans, private val planId : String,
    private val dialog: AdaptiveDialog
) : () -> Unit {
    override fun invoke() {
        // The block receives the add-chips response, and its info must hold a numeric totalChips
        // field.
        fragment.walletViewModel.addChips {
            dialogView.findViewById<TextView>(R.id.insufficient).visibility = View.GONE
            fragment.walletViewModel._playWalletDetailsResponse.value = (it.info["totalChips"].asDouble)
            // The shown balance is the balance held before the call plus 5000, e.g. 1200 displays
            // as 6200, not the totalChips value just read.
            dialogView.findViewById<TextView>(R.id.availableBal).text = (balanceInfo.availableBalance + 5000).toDecimalFormat()
            dialogView.findViewById<TextView>(R.id.tv_betAmount).drawableLeft(0)
            dialogView.findViewById<TextView>(R.id.tv_betAmount).text = fragment.getString(R.string.join_table)
            // Rebinding the button here means a second press joins the table rather than adding
            // chips again.
            dialogView.findViewById<TextView>(R.id.tv_betAmount).onOneClick(5000,KoTicketsOneClickAction(fragment,plan,planId,balanceInfo,dialogView,dialog))
        }
    }
}

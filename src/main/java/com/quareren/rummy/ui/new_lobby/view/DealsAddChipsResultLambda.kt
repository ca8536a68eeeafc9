/*
 * Applies an add-chips reply to an open deals buy-in popup. It hides the insufficient notice,
 * publishes the new chip total, and turns the coin button into a join button backed by
 * DealsJoinTableLambda.
 */
package com.quareren.rummy.ui.new_lobby.view

import android.view.View
import android.widget.TextView
import com.github.salomonbrys.kotson.get
import com.quareren.rummy.R
import com.quareren.rummy.base.AnyModel
import com.quareren.rummy.extensions.drawableLeft
import com.quareren.rummy.extensions.onOneClick
import com.quareren.rummy.extensions.toDecimalFormat
import com.quareren.rummy.ui.jacks_club.model.JaxClubConfig
import com.quareren.rummy.ui.lobby.model.AvailableBalanceResponseDeals
import com.quareren.rummy.ui.new_lobby.model.CashGamesPlans

internal class DealsAddChipsResultLambda(private val dialogView: View, private val fragment: JoinFragment, private val balanceInfo: AvailableBalanceResponseDeals.Info, private val plan: CashGamesPlans, private val planId: String, private val jaxStatus: JaxClubConfig.Info) : (AnyModel) -> Unit {
    override fun invoke(it: AnyModel): Unit {
        dialogView.findViewById<TextView>(R.id.insufficient).setVisibility(View.GONE)
        // The wallet's play balance takes totalChips from the reply's info JSON as a Double.
        fragment.walletViewModel._playWalletDetailsResponse
            .setValue(it.info["totalChips"].asDouble)
        // The shown balance is the captured availableBalance plus 5000, not totalChips; for
        // example, 1200 shows as 6200.
        dialogView.findViewById<TextView>(R.id.availableBal)
            .setText((balanceInfo.availableBalance + 5000).toDecimalFormat())

        dialogView.findViewById<TextView>(R.id.tv_betAmount).drawableLeft(0)
        dialogView.findViewById<TextView>(R.id.tv_betAmount).text = fragment.getString(R.string.join_table)
        // This replaces the add-coins handler; the join uses the plan and balanceInfo captured
        // when the popup was built.
        dialogView.findViewById<TextView>(R.id.tv_betAmount).onOneClick(5000L, DealsJoinTableLambda(fragment, plan, planId, balanceInfo, jaxStatus, dialogView))
    }

}

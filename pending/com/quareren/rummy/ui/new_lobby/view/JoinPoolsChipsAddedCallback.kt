/*
 * Handles an add-chips result for the pools join dialog. It hides the insufficient-balance notice,
 * stores the returned totalChips in the wallet view model and relabels the bet button as
 * join_table. It then points the button at the join step.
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
import com.quareren.rummy.ui.lobby.model.AvailableBalanceResponsePools
import com.quareren.rummy.ui.new_lobby.model.CashGamesPlans

class JoinPoolsChipsAddedCallback(val dialogView: View, val fragment: JoinFragment, val balanceInfo: AvailableBalanceResponsePools.Info, val plan: CashGamesPlans,
                                  val planId:String,val jaxStatus: JaxClubConfig.Info,) : (AnyModel) -> Unit {
    override fun invoke(it: AnyModel) {
        dialogView.findViewById<TextView>(R.id.insufficient).visibility = View.GONE
        fragment.walletViewModel._playWalletDetailsResponse.value =
            it.info["totalChips"].asDouble
        // Shows the balance captured when the dialog was built plus a fixed 5000, not the returned
        // totalChips. For example, an availableBalance of 1200 displays as 6200.
        dialogView.findViewById<TextView>(R.id.availableBal).text =
            (balanceInfo.availableBalance + 5000).toDecimalFormat()
        dialogView.findViewById<TextView>(R.id.tv_betAmount).drawableLeft(0)
        dialogView.findViewById<TextView>(R.id.tv_betAmount).text =
            fragment.getString(R.string.join_table)
        // Sets JoinPoolsJoinClickAction as the button's click action, passing the same plan, club
        // status and dialog. The 5000L passed to onOneClick is unrelated to the 5000 added above.
        dialogView.findViewById<TextView>(R.id.tv_betAmount)
            .onOneClick(5000L, JoinPoolsJoinClickAction(fragment, plan, planId,balanceInfo,jaxStatus,dialogView))
    }
}

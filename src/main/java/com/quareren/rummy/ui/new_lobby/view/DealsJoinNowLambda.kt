/*
 * Click action for the deals popup's join button when the balance suffices. It forwards its
 * captured plan, planId, balance, club status and view to JoinFragment.dealsJoinNow.
 */
package com.quareren.rummy.ui.new_lobby.view

import android.view.View
import com.quareren.rummy.ui.jacks_club.model.JaxClubConfig
import com.quareren.rummy.ui.lobby.model.AvailableBalanceResponseDeals
import com.quareren.rummy.ui.new_lobby.model.CashGamesPlans

internal class DealsJoinNowLambda(private val fragment: JoinFragment, private val plan: CashGamesPlans, private val planId: String, private val balanceInfo: AvailableBalanceResponseDeals.Info, private val jaxStatus: JaxClubConfig.Info, private val dialogView: View) : () -> Unit {
    override fun invoke() {
        JoinFragment.dealsJoinNow(fragment, plan, planId, balanceInfo, jaxStatus, dialogView)
    }

}

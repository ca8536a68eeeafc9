/*
 * Opens the insufficient-balance sheet for a pools join, passing the player's balance, the entry
 * fee and the shortfall.
 */
package com.quareren.rummy.ui.new_lobby.view

import com.quareren.rummy.ui.lobby.model.AvailableBalanceResponsePools
import com.quareren.rummy.ui.wallet.view.InsufficientBalanceActivity
import kotlin.math.abs

class JoinKOInsufficientAction(
    private val balanceInfo: AvailableBalanceResponsePools.Info,
    private val fragment: JoinFragment
) : () -> Unit {

    override fun invoke() {
        // The shortfall is the absolute difference, with the fee truncated to an Int. For example,
        // a balance of 30 and a fee of 50.9 give abs(30 - 50) = 20.
        val sheet = InsufficientBalanceActivity.newInstance(
            playerLifetimeMoney = balanceInfo.availableBalance,
            amountToAdd = balanceInfo.totalEntryFee,
            amount = abs(balanceInfo.availableBalance - balanceInfo.totalEntryFee.toInt()),
            isTicket = false,
            ticketCount = ""
        )
        // The sheet is shown only while the fragment is attached to an activity; otherwise nothing
        // happens.
        fragment.activity?.let { sheet.show(it.supportFragmentManager, "") }
    }
}

/*
 * Callback that shows the insufficient-balance screen on the fragment's host activity. It passes
 * that screen the available balance, the total entry fee and the gap between them.
 */
package com.quareren.rummy.ui.new_lobby.view

import com.quareren.rummy.ui.lobby.model.AvailableBalanceResponseDeals
import com.quareren.rummy.ui.wallet.view.InsufficientBalanceActivity

class InsufficientBalanceAction(private val balanceInfo: AvailableBalanceResponseDeals.Info,
                                private val fragment: CashGamesFragment)
    : () -> Unit
{
    override fun invoke()
    {
        // The fee is truncated to an int before subtracting, and the result is made positive. A
        // fee of 100.7 therefore counts as 100, and a balance of 40 gives 60.
        val insufficient = InsufficientBalanceActivity.newInstance(
                balanceInfo.availableBalance,
                balanceInfo.totalEntryFee,
                kotlin.math.abs(balanceInfo.availableBalance -
                        balanceInfo.totalEntryFee.toInt()), false, "")
        // If the fragment has no activity, nothing is shown.
        fragment.activity?.let {
            insufficient.show(it.supportFragmentManager, "")
        }
    }
}

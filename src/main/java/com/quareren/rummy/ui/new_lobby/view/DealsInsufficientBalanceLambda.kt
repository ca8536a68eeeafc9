/*
 * Add-money action for a deals popup with too little balance: it opens
 * InsufficientBalanceActivity's dialog with the balance, the entry fee and the gap between them.
 */
package com.quareren.rummy.ui.new_lobby.view

import com.quareren.rummy.ui.lobby.model.AvailableBalanceResponseDeals
import com.quareren.rummy.ui.wallet.view.InsufficientBalanceActivity
import kotlin.math.abs

internal class DealsInsufficientBalanceLambda(private val balanceInfo: AvailableBalanceResponseDeals.Info, private val fragment: JoinFragment) : () -> Unit {
    override fun invoke() {
        // The gap is abs(availableBalance minus the fee truncated by toInt()); for example,
        // balance 30 and fee 50.0 give 20.
        val insufficientBalanceDialog = InsufficientBalanceActivity.newInstance(
            balanceInfo.availableBalance,
            balanceInfo.totalEntryFee,
            abs(balanceInfo.availableBalance - balanceInfo.totalEntryFee.toInt()),
            false,
            ""
        )
        // Without an attached activity the click does nothing.
        fragment.activity?.let { activity ->
            insufficientBalanceDialog.show(activity.supportFragmentManager, "")
        }
    }
}

/*
 * Opens the InsufficientBalanceActivity sheet with the available balance, the entry fee and the
 * absolute difference between them. For example, 300 and 500.0 give 200.
 */
package com.quareren.rummy.ui.new_lobby.view

import com.quareren.rummy.ui.lobby.model.AvailableBalanceResponsePools
import com.quareren.rummy.ui.wallet.view.InsufficientBalanceActivity
import kotlin.math.abs

class JoinPoolsInsufficientBalanceAction(private val balanceInfo: AvailableBalanceResponsePools.Info, private val fragment: JoinFragment) : () -> Unit {
    override fun invoke() {
        val sheet = InsufficientBalanceActivity.newInstance(
            balanceInfo.availableBalance,
            balanceInfo.totalEntryFee,
            abs(balanceInfo.availableBalance - balanceInfo.totalEntryFee.toInt()),
            false,
            ""
        )
        // Nothing is shown when the fragment has no activity.
        fragment.activity?.let { sheet.show(it.supportFragmentManager, "") }
    }
}

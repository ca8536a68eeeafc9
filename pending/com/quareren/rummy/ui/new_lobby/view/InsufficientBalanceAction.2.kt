package com.quareren.rummy.ui.new_lobby.view

import com.quareren.rummy.ui.lobby.model.AvailableBalanceResponsePools
import com.quareren.rummy.ui.wallet.view.InsufficientBalanceActivity

internal class InsufficientBalanceAction(private val balanceInfo: AvailableBalanceResponsePools.Info,
                                         private val fragment : CashGamesFragment) : () -> Unit {
    override fun invoke() {
        // The fee is truncated to an integer before subtracting, and the gap is made positive:
        // balance 40 and fee 100.5 give 60.
        val dialog1 = InsufficientBalanceActivity.newInstance(
            balanceInfo.availableBalance,
            balanceInfo.totalEntryFee,
            kotlin.math.abs(balanceInfo.availableBalance - balanceInfo.totalEntryFee.toInt()),
            false,""
        )
        // Nothing is shown if the fragment is no longer attached.
        fragment.activity?.let {
            dialog1.show(it.supportFragmentManager, "")
        }
    }
}

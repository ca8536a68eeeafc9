/*
 * Wraps a balance reply and the tournaments fragment into a no-argument callback; invoking it
 * builds and shows the sheet. For example, balance 50 and fee 80 give a gap of abs(50 - 80) = 30.
 */
package com.quareren.rummy.ui.new_lobby.view

import com.quareren.rummy.ui.lobby.model.AvailableBalanceResponsePools
import com.quareren.rummy.ui.wallet.view.InsufficientBalanceActivity
import kotlin.math.abs

/**
 * Opens the insufficient-balance sheet with the balance, the fee and the gap between them.
 */
class JaxInsufficientBalanceAction(
    private val balanceInfo: AvailableBalanceResponsePools.Info,
    private val fragment: LobbyTournamentsFragment
) : () -> Unit {
    override fun invoke() {
        val bottomSheet = InsufficientBalanceActivity.newInstance(
            balanceInfo.availableBalance,
            balanceInfo.totalEntryFee,
            abs(balanceInfo.availableBalance - balanceInfo.totalEntryFee.toInt()),
            false,
            ""
        )
        // The `!!` throws if the fragment is no longer attached to an activity.
        bottomSheet.show(fragment.activity!!.supportFragmentManager, "")
    }
}

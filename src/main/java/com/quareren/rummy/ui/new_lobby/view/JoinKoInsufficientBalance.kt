/*
 * Builds the insufficient-balance dialog from InsufficientBalanceActivity.newInstance for a pool
 * join. Nothing is shown when the fragment has no activity.
 */
package com.quareren.rummy.ui.new_lobby.view

import com.quareren.rummy.ui.lobby.model.AvailableBalanceResponsePools
import com.quareren.rummy.ui.wallet.view.InsufficientBalanceActivity
import kotlin.math.abs

class JoinKoInsufficientBalance(
    private val balanceInfo: AvailableBalanceResponsePools.Info,
    private val fragment: CashGamesFragment
) : () -> Unit {

    override fun invoke() {
        // The shortfall is the absolute gap after truncating the fee to Int, so a balance of 300
        // and a fee of 500.5 give 200.
        val insufficientDialog = InsufficientBalanceActivity.newInstance(
            balanceInfo.availableBalance,
            balanceInfo.totalEntryFee,
            abs(balanceInfo.availableBalance.minus(balanceInfo.totalEntryFee.toInt())),
            false,
            ""
        )
        fragment.activity?.apply {  insufficientDialog.show(supportFragmentManager, "") }
    }
}

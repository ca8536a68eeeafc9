/*
 * Builds and shows the same insufficient-balance dialog as JoinKoInsufficientBalance, with
 * identical arguments, through the activity's supportFragmentManager under an empty tag. A
 * detached fragment shows nothing.
 */
package com.quareren.rummy.ui.new_lobby.view

import com.quareren.rummy.ui.lobby.model.AvailableBalanceResponsePools
import com.quareren.rummy.ui.wallet.view.InsufficientBalanceActivity
import kotlin.math.abs

class JoinKoWithTicketsInsufficient(
    private val balanceInfo: AvailableBalanceResponsePools.Info,
    private val fragment: CashGamesFragment
) : () -> Unit {

    override fun invoke() {
        // Shortfall example: a balance of 50 and a fee of 80.0 give abs(50 - 80) = 30.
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

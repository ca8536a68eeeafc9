/*
 * Callable that works out how much the pools balance falls short of the total entry fee. It shows
 * an insufficient-balance dialog with that figure, but only while the fragment is attached to an
 * activity.
 */
package com.quareren.rummy.ui.new_lobby.view

import com.quareren.rummy.ui.lobby.model.AvailableBalanceResponsePools
import com.quareren.rummy.ui.wallet.view.InsufficientBalanceActivity
import kotlin.math.abs

class CashGamesJoinPoolsInsufficient (
    private val balanceInfo : AvailableBalanceResponsePools.Info,
    private val fragment : CashGamesFragment,
) : () -> Unit{
    override fun invoke() {
        val bal = balanceInfo.availableBalance
        // The fee is converted with toInt first and abs keeps the result positive: a balance of
        // 150.5 against a fee of 400 gives 249.5.
        val amtToAdd: Double = abs(bal - balanceInfo.totalEntryFee.toInt())
        val depositDialog =
            InsufficientBalanceActivity.newInstance(bal, balanceInfo.totalEntryFee, amtToAdd,false, "")
        fragment.activity?.let { depositDialog.show(it.supportFragmentManager, "") }
    }
}

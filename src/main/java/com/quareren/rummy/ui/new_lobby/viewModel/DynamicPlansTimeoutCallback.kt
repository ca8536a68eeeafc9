/*
 * Fallback run by DynamicPlansNewCallback's 5000 ms timeout: it republishes cashGames unless all
 * four plan events have been counted.
 */
package com.quareren.rummy.ui.new_lobby.viewModel

import com.quareren.rummy.extensions.setData
import kotlin.jvm.internal.Ref

class DynamicPlansTimeoutCallback(
    private val totalUpdates: Ref.IntRef,
    private val model: CashGamesViewModel,
) :
    () -> Unit {
    override fun invoke() {
        // Each counted reply already republished the list, so at 4 nothing more is needed.
        if (totalUpdates.element != 4)
            refreshCashGames()
    }

    fun refreshCashGames() {
        model._cashGamesPlans.setData(cashGames.toMutableList())
    }

}

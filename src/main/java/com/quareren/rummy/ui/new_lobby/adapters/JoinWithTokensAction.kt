/*
 * Forwards a click to the adapter's token-join handler for the plan given at construction.
 */
package com.quareren.rummy.ui.new_lobby.adapters

import com.quareren.rummy.ui.new_lobby.model.CashGamesPlans

class JoinWithTokensAction(
    private val adapter: CashGamesAdapter,
    private val plan: CashGamesPlans
) : () -> Unit {

    override fun invoke() {
        adapter.onJoinWithTokensCLicked(plan)
    }
}

/*
 * Forwards a clicked cash-games plan unchanged to the fragment's onJoinWithTokensCLicked handler.
 */
package com.quareren.rummy.ui.new_lobby.view

import com.quareren.rummy.ui.new_lobby.model.CashGamesPlans

class CashGamesJoinWithTokensListener(private val receiver: CashGamesFragment)
    : (CashGamesPlans) -> Unit
{
    override fun invoke(plan: CashGamesPlans)
    {
        receiver.onJoinWithTokensCLicked(plan)
    }
}

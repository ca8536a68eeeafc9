/*
 * Forwards a clicked plan unchanged to the fragment's onJoinCLicked handler.
 */
package com.quareren.rummy.ui.new_lobby.view

import com.quareren.rummy.ui.new_lobby.model.CashGamesPlans

class FreeCashGamesJoinListener(private val receiver: CashGamesFragment)
    : (CashGamesPlans) -> Unit
{
    override fun invoke(plan: CashGamesPlans)
    {
        receiver.onJoinCLicked(plan)
    }
}

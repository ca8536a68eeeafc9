/*
 * Forwards a clicked plan unchanged to the fragment's onJoinWithTicketsCLicked handler.
 */
package com.quareren.rummy.ui.new_lobby.view

import com.quareren.rummy.ui.new_lobby.model.CashGamesPlans

class FreeCashGamesJoinWithTicketsListener(private val receiver: CashGamesFragment)
    : (CashGamesPlans) -> Unit
{
    override fun invoke(plan: CashGamesPlans)
    {
        receiver.onJoinWithTicketsCLicked(plan)
    }
}

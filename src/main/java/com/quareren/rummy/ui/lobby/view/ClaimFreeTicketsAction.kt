/*
 * Zero-argument callback that asks the held HomeActivity to join the stored free-ticket pool plan,
 * passing true as the second argument.
 */
package com.quareren.rummy.ui.lobby.view

import com.quareren.rummy.ui.new_lobby.model.CashGamesPlans
import kotlin.jvm.internal.Lambda

internal class ClaimFreeTicketsAction(private val homeActivity: HomeActivity, private val freeTicketsPlan: CashGamesPlans) : Lambda<Unit>(0), () -> Unit {
    override fun invoke() {
        homeActivity.joinFreeTicketPoolPlan(freeTicketsPlan, true)
    }
}

/*
 * Join callback for ticket entry that logs a registration analytics event and then asks the view
 * model to join by tickets.
 */
package com.quareren.rummy.ui.tournys.view

import android.os.Bundle
import com.quareren.rummy.extensions.triggerCustomFirebaseEvent
import com.quareren.rummy.ui.tournys.models.ActiveTournamentsInfo
import com.quareren.rummy.utils.Constants

internal class CheckTicketBalanceAction(
    private val activity: TournysDetailsActivity,
    private val activeTournamentsInfo: ActiveTournamentsInfo
) : (String, String) -> Unit {
    override fun invoke(planId: String, tournamentId: String) {
        // The event carries the same plan and tournament ids that the join request uses, and it is
        // sent before that request.
        triggerCustomFirebaseEvent(
            Constants.FirebaseCustomEvents.Tournies_Register.event,
            Bundle().apply {
                putString("plan_id", planId)
                putString("tournament_id", tournamentId)
            })
        activity.viewModel.joinTournamentByTickets(planId, tournamentId, activeTournamentsInfo = activeTournamentsInfo)
    }

}

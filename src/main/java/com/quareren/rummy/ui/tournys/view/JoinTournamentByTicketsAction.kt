/*
 * Registers for a tournament with tickets. It logs a Firebase custom event carrying the plan and
 * tournament ids, then asks the activity's view model to join by tickets with the stored
 * tournament info.
 */
package com.quareren.rummy.ui.tournys.view

import android.os.Bundle
import com.quareren.rummy.extensions.triggerCustomFirebaseEvent
import com.quareren.rummy.ui.tournys.models.ActiveTournamentsInfo
import com.quareren.rummy.utils.Constants

internal class JoinTournamentByTicketsAction(
    private val activity: MultiLevelTourneyDetailsActivity,
    private val activeTournamentsInfo: ActiveTournamentsInfo
) : (String, String) -> Unit {
    override fun invoke(planId: String, tournamentId: String) {
        // The event fires before the join request, so it is logged whatever the join's outcome.
        triggerCustomFirebaseEvent(
            Constants.FirebaseCustomEvents.Tournies_Register.event,
            Bundle().apply {
                putString("plan_id", planId)
                putString("tournament_id", tournamentId)
            }
        )

        activity.tourneysViewModel.joinTournamentByTickets(
            planId = planId,
            tournamentId = tournamentId,
            activeTournamentsInfo = activeTournamentsInfo,
        )
    }
}

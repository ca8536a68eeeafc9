/*
 * Joins a tournament by passing the plan and tournament ids, and the tournament info given at
 * construction, to the activity's view model.
 */
package com.quareren.rummy.ui.tournys.view

import com.quareren.rummy.ui.tournys.models.ActiveTournamentsInfo

internal class JoinTournamentAction(
    private val activity: MultiLevelTourneyDetailsActivity,
    private val activeTournamentsInfo: ActiveTournamentsInfo
) : (String, String) -> Unit {
    override fun invoke(planId: String, tournamentId: String) {
        activity.tourneysViewModel.joinTournament(planId, tournamentId, activeTournamentsInfo)
    }
}

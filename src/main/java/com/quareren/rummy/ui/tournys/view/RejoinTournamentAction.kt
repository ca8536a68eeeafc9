/*
 * Asks the activity's view model to rejoin the given tournament by plan and tournament ids.
 */
package com.quareren.rummy.ui.tournys.view

internal class RejoinTournamentAction(
    private val activity: MultiLevelTourneyDetailsActivity
) : (String, String) -> Unit {
    override fun invoke(planId: String, tournamentId: String) {
        activity.tourneysViewModel.reJoinTournament(planId, tournamentId)
    }
}

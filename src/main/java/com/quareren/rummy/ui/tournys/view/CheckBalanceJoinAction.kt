/*
 * Join callback that hands the plan id, tournament id and held tournament info to the activity's
 * view model for joining.
 */
package com.quareren.rummy.ui.tournys.view

import com.quareren.rummy.ui.tournys.models.ActiveTournamentsInfo

internal class CheckBalanceJoinAction(
    private val activity: TournysDetailsActivity,
    private val activeTournamentsInfo: ActiveTournamentsInfo
) : (String, String) -> Unit {
    override fun invoke(planId: String, tournamentId: String) {
        activity.viewModel.joinTournament(planId, tournamentId, activeTournamentsInfo)
    }

}

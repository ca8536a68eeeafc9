/*
 * Callback taking a plan id and tournament id that asks the fragment's view model to join that
 * tournament with the stored tournament info.
 */
package com.quareren.rummy.ui.new_lobby.view

import com.quareren.rummy.ui.tournys.models.ActiveTournamentsInfo

internal class CheckBalanceJoinCallback(val fragment: NewTourneyFragment, private val activeTournamentsInfo: ActiveTournamentsInfo) : (String, String) -> Unit {

    override fun invoke(planId: String, tournamentId: String) {
        fragment.viewModel.joinTournament(planId, tournamentId, activeTournamentsInfo)
    }
}

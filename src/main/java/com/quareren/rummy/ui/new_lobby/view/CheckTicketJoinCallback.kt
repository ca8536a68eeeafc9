/*
 * Callback that joins the given plan and tournament using tickets, passing the stored tournament
 * info to the fragment's view model.
 */
package com.quareren.rummy.ui.new_lobby.view

import com.quareren.rummy.ui.tournys.models.ActiveTournamentsInfo

internal class CheckTicketJoinCallback(val fragment: NewTourneyFragment, private val activeTournamentsInfo: ActiveTournamentsInfo) : (String, String) -> Unit {

    override fun invoke(planId: String, tournamentId: String) {
        fragment.viewModel.joinTournamentByTickets(planId, tournamentId, activeTournamentsInfo = activeTournamentsInfo)
    }
}

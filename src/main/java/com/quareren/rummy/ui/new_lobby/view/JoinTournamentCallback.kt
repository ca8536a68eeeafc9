/*
 * After a join request returns, re-subscribes to notifications and reloads active tournaments; the
 * response content is not checked, so this also runs when the join fails.
 */
package com.quareren.rummy.ui.new_lobby.view

import com.quareren.rummy.ui.tournys.models.JoinTournamentResponse

internal class JoinTournamentCallback(private val lobbyFragment: LobbyTournamentsFragment): Function1<JoinTournamentResponse, Unit> {
    override fun invoke(it: JoinTournamentResponse) {
        lobbyFragment.globalSocketVM.subscribeNotifications()
        lobbyFragment.tourneysViewModel.getActiveTournaments()
    }
}

/*
 * Turns a plan and tournament rejoin request into a tourneyViewModel call whose outcome goes to
 * RejoinTournamentResultCallback.
 */
package com.quareren.rummy.ui.new_lobby

internal class RejoinTournamentHandler(private val fragment: NewLobbyFragment) : (String, String) -> Unit {
    override fun invoke(planId: String, tournamentId: String) {
        fragment.tourneyViewModel.reJoinTournament(
            planId,
            tournamentId,
            RejoinTournamentResultCallback(fragment)
        )
    }
}

package com.quareren.rummy.ui.new_lobby

/**
 * Runs once a rejoin request has answered: the lobby reloads its live tourneys, so the rejoined
 * row shows its new state.
 */
internal class RejoinTournamentResultCallback(private val fragment: NewLobbyFragment) : () -> Unit {
    override fun invoke() {
        fragment.liveTourneyApiCall()
    }
}

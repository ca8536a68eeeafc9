/*
 * Unregisters the user from a club or tournament, given its info. Jax clubs go through the jax
 * view model with JaxUnregisterCallback. Other tournaments go through leaveTournament, whose
 * result is observed to refresh the list or show the error.
 */
package com.quareren.rummy.ui.new_lobby.view

import com.quareren.rummy.extensions.showToast
import com.quareren.rummy.ui.jacks_club.model.JaxClubConfig
import com.quareren.rummy.ui.tournys.models.UnRegisterTournamentResponse

internal class JaxClubInfoCallback(private val lobbyFragment: LobbyTournamentsFragment): Function1<JaxClubConfig.Info, Unit> {
    override fun invoke(it: JaxClubConfig.Info) {
        if (it.isJax) {
            lobbyFragment.jaxViewModel.unregisterJaxClub(
                it.jaxGamesType,
                it.id,
                JaxUnregisterCallback(lobbyFragment)
            )
            // Runs right after the unregister request is issued, without waiting for
            // JaxUnregisterCallback.
            lobbyFragment.jaxViewModel.getJaxClubConfiguration()
        } else {
            // With no plan details nothing is sent; the observer is bound to the fragment's
            // lifecycle.
            it.planDetails?.let { planDetails ->
                lobbyFragment.tourneysViewModel.leaveTournament(planDetails._id, it.id)
                    .observe(lobbyFragment) { response -> onTournamentUnregistered(lobbyFragment, response) }
            }
        }
    }

    companion object {
        private fun onTournamentUnregistered(
            lobbyFragment: LobbyTournamentsFragment,
            response: UnRegisterTournamentResponse
        ) {
            if (response.success) {
                lobbyFragment.tourneysViewModel.getActiveTournaments()
            } else {
                lobbyFragment.showToast(response.description ?: "")
            }
        }
    }
}

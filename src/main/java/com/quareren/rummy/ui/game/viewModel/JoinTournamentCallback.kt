/*
 * Handles the join-tournament reply: it ignores null, passes a success to the wrapped callback and
 * then stores the tournament details and players, and on failure shows the description as a snack.
 */
package com.quareren.rummy.ui.game.viewModel

import com.quareren.rummy.extensions.showSnack
import com.quareren.rummy.ui.game.model.TournamentResponse

class JoinTournamentCallback(
    private val callback: (TournamentResponse) -> Unit,
    private val viewModel: TournamentsGameViewModel
) : (TournamentResponse?) -> Unit {

    override fun invoke(t: TournamentResponse?) {
        if (t == null) return
        if (t.success) {
            callback.invoke(t)
            viewModel.tournamentDetails = t.info.tournamentDetails
            // The player list is replaced by a single entry, the joining user's details.
            viewModel._players.data = arrayListOf(t.info.tournamentUserDetails)
        } else {
            viewModel.gameFragment?.showSnack(t.description)
        }
    }

}

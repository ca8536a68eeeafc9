/*
 * Handles the result of a tournament request. On success it stores the tournament details and the
 * user's details (as a one-element player list) in the view model and passes the response to
 * `callback`. On failure it only asks the game fragment to reconnect, two seconds later, on the
 * socket handler.
 */
package com.quareren.rummy.ui.game.viewModel

import com.quareren.rummy.ui.game.model.TournamentResponse

class UserTournamentTableCallback(
    val model: TournamentsGameViewModel,
    val callback: (TournamentResponse) -> Unit,
): (TournamentResponse?) -> Unit {
    override fun invoke(response: TournamentResponse?) {
        if (response!!.success) {
            model.tournamentDetails = response.info.tournamentDetails
            model._players.data = (mutableListOf(response.info.tournamentUserDetails))
            // `isEmpty() != false` is true when `tableDetails`, its `_id` or the id text is null
            // or empty, so a missing table also schedules the reconnect before `callback` runs.
            if (response.info.tableDetails?._id?.isEmpty() != false) {
                model.socketIO.socketHandler.postDelayed({ reconnectGameFragment(model) }, 2000)
            }
            callback(response)
        } else {
            model.socketIO.socketHandler.postDelayed({ reconnectGameFragmentLater(model) }, 2000)
        }
    }

    companion object {
        private fun reconnectGameFragment(model: TournamentsGameViewModel) {
            model.gameFragment?.let {
                it.reconnected()
            }
        }

        private fun reconnectGameFragmentLater(model: TournamentsGameViewModel) {
            model.gameFragment?.let {
                it.reconnected()
            }
        }
    }
}

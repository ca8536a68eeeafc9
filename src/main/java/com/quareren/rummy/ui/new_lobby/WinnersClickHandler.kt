/*
 * Forwards a winners tap for the given tournament to the lobby fragment's onWinnersClicked
 * handler.
 */
package com.quareren.rummy.ui.new_lobby

import com.quareren.rummy.ui.tournys.models.ActiveTournamentsInfo

class WinnersClickHandler(val receiver: NewLobbyFragment) : (ActiveTournamentsInfo) -> Unit {
    override fun invoke(p1: ActiveTournamentsInfo) {
        receiver.onWinnersClicked(p1)
    }

}

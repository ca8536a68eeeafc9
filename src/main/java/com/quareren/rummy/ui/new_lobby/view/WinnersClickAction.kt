/*
 * Forwards the clicked tournament to the fragment's winners handler and does nothing else.
 */
package com.quareren.rummy.ui.new_lobby.view

import com.quareren.rummy.ui.tournys.models.ActiveTournamentsInfo

internal class WinnersClickAction(
    private val fragment: NewTourneyFragment,
) : (ActiveTournamentsInfo) -> Unit {

    override fun invoke(it: ActiveTournamentsInfo) {
        fragment.onWinnersClicked(it)

    }
}

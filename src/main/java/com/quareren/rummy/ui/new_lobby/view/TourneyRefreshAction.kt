/*
 * Ignores the tournament it receives and, on every call, runs notify on the fragment's active
 * tournaments data.
 */
package com.quareren.rummy.ui.new_lobby.view

import com.quareren.rummy.extensions.notify
import com.quareren.rummy.ui.tournys.models.ActiveTournamentsInfo

internal class TourneyRefreshAction(
    private val fragment: NewTourneyFragment,
) : (ActiveTournamentsInfo) -> Unit {

    override fun invoke(it: ActiveTournamentsInfo) {
        fragment.viewModel.activeTournaments.notify()

    }
}

/*
 * Forwards the clicked tournament to the fragment's unregister handler and does nothing else.
 */
package com.quareren.rummy.ui.new_lobby.view

import com.quareren.rummy.ui.tournys.models.ActiveTournamentsInfo

internal class UnRegisterClickAction(
    private val fragment: NewTourneyFragment,
) : (ActiveTournamentsInfo) -> Unit {

    override fun invoke(it: ActiveTournamentsInfo) {
        fragment.onUnRegisterClicked(it)

    }
}

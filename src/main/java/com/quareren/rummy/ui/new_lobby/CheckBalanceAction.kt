/*
 * When invoked, asks the lobby fragment to run its rejoin balance check for the tournament it
 * holds.
 */
package com.quareren.rummy.ui.new_lobby

import com.quareren.rummy.ui.tournys.models.ActiveTournamentsInfo

class CheckBalanceAction(
    private val fragment: NewLobbyFragment,
    private val info: ActiveTournamentsInfo
) : () -> Unit {
    override fun invoke() {
        fragment.checkBalanceForRejoin(info)
    }

}

/*
 * Runs as a task that rebuilds the players list from a join response, with points reset to -1,
 * sorted by seat number and all marked ACTIVE.
 */
package com.quareren.rummy.ui.game.viewModel

import com.quareren.rummy.ui.game.model.JoinTable

internal class JoinTablePlayersUpdate(val viewModel: DealsGameViewModel, val joinResponse: JoinTable) :
    () -> Unit {
    override fun invoke() {
        viewModel._players.data = joinResponse.info.tableUsers.toMutableList().apply {
            // Needs userTableDetails to be set first; in watch mode the viewer's own entry joins
            // the list.
            if (viewModel.userTableDetails!!.inWatchMode)
                add(viewModel.userTableDetails!!)
        }.also {
            it.forEach { player ->
                player.points = -1
            }
        }.sortedBy { it.seatNo }.toMutableList().apply {
            forEach {
                it.status = "ACTIVE"
            }
        }
    }
}

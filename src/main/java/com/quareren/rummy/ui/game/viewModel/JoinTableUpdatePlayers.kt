/*
 * Rebuilds the players list from a join response, appending the user's own details in watch mode.
 * Every entry gets points -1, is sorted by seatNo and is set to ACTIVE.
 */
package com.quareren.rummy.ui.game.viewModel

import com.quareren.rummy.ui.game.model.JoinTable

class JoinTableUpdatePlayers(private val model: PoolsGameViewModel, val joinResponse: JoinTable) :
    () -> Unit {
    override fun invoke() {
        // The entries are the response's own objects, so these changes show in joinResponse and
        // userTableDetails too.
        model._players.data = (joinResponse.info.tableUsers
            .toMutableList().apply {
               if (model.userTableDetails!!.inWatchMode)  add(model.userTableDetails!!)
            }.apply {
                this.forEach {
                    it.points = -1
                }
            }
            .sortedBy { it.seatNo }.toMutableList().apply {
                forEach {
                    it.status = "ACTIVE"
                }
            })
    }
}

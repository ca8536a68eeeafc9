/*
 * Rebuilds the player list from a join response. It copies the table's users, adds the local user
 * in watch mode, sets every points to -1, sorts by seatNo and marks each ACTIVE.
 */
package com.quareren.rummy.ui.game.viewModel

import com.quareren.rummy.ui.game.model.JoinTable

class JoinTableUpdate(
	private val viewModel: KOGameViewModel,
	private val joinResponse: JoinTable
) : Function0<Unit> {

	override fun invoke() {
		val list = viewModel._players
		val cloneList = joinResponse.info.tableUsers.toMutableList()
			// Throws if userTableDetails is null.
			if (viewModel.userTableDetails!!.inWatchMode)
				cloneList.add(viewModel.userTableDetails!!)
			cloneList.forEach {
				it.points = -1
			}
			val newList = cloneList.sortedBy { element -> element.seatNo }.toMutableList()
			newList.forEach {
				it.status = "ACTIVE"
			}
			list.data = newList
	}
}

/*
 * Gives 0 for the entry whose userUniqueId equals the view model's userId and 1 for all others, so
 * ascending sorts put that entry first.
 */
package com.quareren.rummy.ui.game.view

import com.quareren.rummy.ui.offers.model.CashLeaderInfo

internal class UserMatchKey(
		private val owner: PoolsGameFragment
) : (CashLeaderInfo) -> Comparable<*> {

	override fun invoke(it: CashLeaderInfo): Comparable<*> {
		val userId = owner.viewModel.userId
		return  if (it.userUniqueId == userId)  0 else 1
	}
}

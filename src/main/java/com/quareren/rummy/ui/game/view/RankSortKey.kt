/*
 * Supplies each leader's rank as a key, so ascending sorts follow rank order.
 */
package com.quareren.rummy.ui.game.view

import com.quareren.rummy.ui.offers.model.CashLeaderInfo

internal object RankSortKey: (CashLeaderInfo) -> Comparable<*> {
	override fun invoke(it: CashLeaderInfo): Comparable<*> {
		return it.rank
	}
}

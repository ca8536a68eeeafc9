/*
 * A sort key that returns a CashLeaderInfo's rank as its comparable value.
 */
package com.quareren.rummy.ui.game.view

import com.quareren.rummy.ui.offers.model.CashLeaderInfo

object RankKey: (CashLeaderInfo) -> Comparable<*> {
    override fun invoke(it: CashLeaderInfo): Comparable<*> {
        return  it.rank
    }
}

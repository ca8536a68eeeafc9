/*
 * Sort key for a card: the first entry of its order list under cardRules.
 */
package com.quareren.rummy.ui.game.viewModel

import com.quareren.rummy.ui.game.view.HashHelper

private object PointsAddGroupSortByOrder :
    (Card) -> Comparable<*> {
    override fun invoke(p1: Card) = HashHelper.find(
        p1,
        cardRules
    ).order[0] as Comparable<*>
}

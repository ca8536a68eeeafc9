package com.quareren.rummy.ui.game.viewModel

import com.quareren.rummy.ui.game.view.findRule

internal object KOAddGroupSortByOrder: (Card) -> Comparable<*> {
    override fun invoke(card: Card): Comparable<*> {
        // The sort key is the rule's first order entry, and
        // order[0] throws if order is empty.
        val rule = card.findRule(cardRules)
        return rule.order[0]
    }
}

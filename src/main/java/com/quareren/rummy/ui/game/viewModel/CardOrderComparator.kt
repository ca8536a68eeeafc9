/*
 * Orders cards by the first order entry of the rule HashHelper.findRule picks for each card from
 * cardRules.
 */
package com.quareren.rummy.ui.game.viewModel

import com.quareren.rummy.ui.game.view.HashHelper

class CardOrderComparator : Comparator<Card> {
    override fun compare(o1: Card, o2: Card): Int {
        val o1Rule = HashHelper.findRule(o1, cardRules)
        val o2Rule = HashHelper.findRule(o2, cardRules)
        return compareValues(o1Rule.order[0], o2Rule.order[0])
    }
}

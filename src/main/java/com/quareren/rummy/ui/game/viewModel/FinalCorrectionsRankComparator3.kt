/*
 * Sorts cards by descending first order value of their HashHelper rule, because the second card's
 * value is compared first.
 */
package com.quareren.rummy.ui.game.viewModel

import com.quareren.rummy.ui.game.view.HashHelper

class FinalCorrectionsRankComparator3<T>() : Comparator<T> {
    override fun compare(o: T, o1: T): Int {
        val o2 = HashHelper.findRule(o1 as Card, cardRules).order[0]
        val o11 = HashHelper.findRule(o as Card, cardRules).order[0]
        return o2.compareTo((o11))
    }
}

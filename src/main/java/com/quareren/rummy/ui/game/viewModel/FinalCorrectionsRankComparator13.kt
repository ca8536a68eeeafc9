/*
 * Sorts cards by descending first order value of their HashHelper rule, comparing the second
 * card's value against the first's.
 */
package com.quareren.rummy.ui.game.viewModel

import com.quareren.rummy.ui.game.view.HashHelper

class FinalCorrectionsRankComparator13<T>() : Comparator<T> {
    override fun compare(o: T, o1: T): Int {
        val rankO2 = HashHelper.findRule(o1 as Card, cardRules).order[0]
        val rankO1 = HashHelper.findRule(o as Card, cardRules).order[0]
        return rankO2.compareTo(rankO1)
    }
}

/*
 * Orders cards by 14 minus their rule's first order value: ranks 2 and 10 give keys 12 and 4, so
 * the 10 sorts first.
 */
package com.quareren.rummy.ui.game.viewModel

import com.quareren.rummy.ui.game.view.HashHelper

class FinalCorrectionsAscendingRankComparator<T>() : Comparator<T> {
    override fun compare(o: T, o1: T): Int = (14 - (HashHelper.findRule(o as Card, cardRules).order[0] as Number).toInt()).compareTo(
        14 - (HashHelper.findRule((o1 as Card), cardRules).order[0] as Number).toInt()
    )
}

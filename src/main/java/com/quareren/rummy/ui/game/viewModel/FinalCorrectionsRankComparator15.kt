package com.quareren.rummy.ui.game.viewModel

import com.quareren.rummy.ui.game.view.HashHelper

class FinalCorrectionsRankComparator15<T>() : Comparator<T> {
    override fun compare(o: T, o1: T): Int {
        // Rank of the second argument; comparing it first reverses the natural order.
        val rankO2 = ((HashHelper.findRule(o1 as Card, cardRules) as CardRule).order[0] as Int)
        val rankO1 = ((HashHelper.findRule(o as Card, cardRules) as CardRule).order[0] as Int)
        // Both order[0] values must be boxed Int, or the cast throws.
        return rankO2.compareTo(rankO1)
    }
}

package com.quareren.rummy.ui.game.viewModel

import com.quareren.rummy.ui.game.view.HashHelper

/**
 * Both cards must be Card, or a cast throws.
 */
class AdjustRankComparator1<T>() : Comparator<T> {
    override fun compare(o: T, o1: T): Int {
        // The operands are taken o1 first, then o, which flips the sort direction.
        return HashHelper.findRule(o1 as Card, cardRules).order[0].compareTo(HashHelper.findRule(o as Card, cardRules).order[0])
    }
}

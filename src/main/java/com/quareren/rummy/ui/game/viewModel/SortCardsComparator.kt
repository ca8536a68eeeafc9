/*
 * Orders cards by the first order value that HashHelper.ruleFor gives each card under cardRules;
 * an element that is not a Card throws ClassCastException.
 */
package com.quareren.rummy.ui.game.viewModel

import com.quareren.rummy.ui.game.view.HashHelper
import java.util.Comparator

class SortCardsComparator<T> : Comparator<T> {

    override fun compare(o1: T, o2: T): Int {
        val a = HashHelper.ruleFor(o1 as Card, cardRules).order[0]
        val b = HashHelper.ruleFor(o2 as Card, cardRules).order[0]
        return compareValues(a, b)
    }

}

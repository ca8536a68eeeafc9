/*
 * The parameters are declared as (b, a), so cards sort by the first entry of their looked-up rule
 * order, highest first.
 */
package com.quareren.rummy.ui.game.viewModel

import com.quareren.rummy.ui.game.view.HashHelper

class SequenceOrderDescending<T> : Comparator<T> {
    override fun compare(b: T?, a: T?): Int = compareValues(HashHelper.lookup(a as Card, cardRules).order[0],
            HashHelper.lookup(b as Card, cardRules).order[0])
}

/*
 * Sorts cards by the looked-up value from cardRules, lowest value first; equal values compare as
 * zero.
 */
package com.quareren.rummy.ui.game.viewModel

import com.quareren.rummy.ui.game.view.HashHelper

class CardValueAsc2<T> : Comparator<T> {
    override fun compare(a: T?, b: T?): Int = compareValues(HashHelper.lookup(a as Card, cardRules).value,
            HashHelper.lookup(b as Card, cardRules).value)

}

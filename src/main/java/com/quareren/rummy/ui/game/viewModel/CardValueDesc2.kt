/*
 * Swapping the parameter names reverses CardValueAsc ordering: cards with larger looked-up value
 * come first.
 */
package com.quareren.rummy.ui.game.viewModel

import com.quareren.rummy.ui.game.view.HashHelper

class CardValueDesc2<T> : Comparator<T> {
    override fun compare(b: T?, a: T?): Int = compareValues(HashHelper.lookup(a as Card, cardRules).value,
            HashHelper.lookup(b as Card, cardRules).value)
}

/*
 * Compares two cards by HashHelper.lookup(card, cardRules).value so that smaller values sort
 * earlier.
 */
package com.quareren.rummy.ui.game.viewModel

import com.quareren.rummy.ui.game.view.HashHelper

class CardValueAsc3<T> : Comparator<T> {
    override fun compare(a: T?, b: T?): Int = compareValues(HashHelper.lookup(a as Card, cardRules).value,
            HashHelper.lookup(b as Card, cardRules).value)
}

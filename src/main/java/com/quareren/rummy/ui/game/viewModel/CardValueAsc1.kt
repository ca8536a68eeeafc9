/*
 * Orders cards ascending by the value field that HashHelper.lookup returns for them from
 * cardRules.
 */
package com.quareren.rummy.ui.game.viewModel

import com.quareren.rummy.ui.game.view.HashHelper

class CardValueAsc1<T> : Comparator<T> {
    override fun compare(a: T?, b: T?): Int = compareValues(HashHelper.lookup(a as Card, cardRules).value,
            HashHelper.lookup(b as Card, cardRules).value)
}

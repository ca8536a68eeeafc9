/*
 * Sort key taking the first order entry of the card's rule found in cardRules.
 */
package com.quareren.rummy.ui.game.viewModel

import com.quareren.rummy.ui.game.view.HashHelper

internal val addGroupSortByOrder = object : Function1<Card, Comparable<*>> {
    override fun invoke(it: Card): Comparable<*> =
        HashHelper.findRule(it, cardRules).order[0]
}

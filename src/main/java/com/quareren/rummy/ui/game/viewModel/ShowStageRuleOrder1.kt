package com.quareren.rummy.ui.game.viewModel

import com.quareren.rummy.ui.game.view.HashHelper

/**
 * Sort key is the first entry of the card's rule order.
 */
private object ShowStageRuleOrder1 : (Card) -> Comparable<*>? {
    override fun invoke(card: Card): Comparable<*>? {
        return HashHelper.lookup(card, cardRules).order[0]
    }
}

package com.quareren.rummy.ui.game.viewModel

import com.quareren.rummy.ui.game.view.HashHelper

/**
 * Sort key is order[0] of the card's CardRule.
 */
private object ShowStageRuleOrder3 : (Card) -> Comparable<*>? {
    override fun invoke(card: Card): Comparable<*>? = HashHelper.lookup(card, cardRules).order[0]
}

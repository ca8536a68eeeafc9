package com.quareren.rummy.ui.game.viewModel

import com.quareren.rummy.ui.game.view.HashHelper

/**
 * Sort key is order[0] of the card's CardRule. Any other lookup result throws on cast.
 */
private object ShowStageRuleOrder3 : (Card) -> Comparable<*>? {
    override fun invoke(card: Card): Comparable<*>? = ((HashHelper.lookup(card, cardRules) as CardRule).order[0] as Comparable<*>?)
}

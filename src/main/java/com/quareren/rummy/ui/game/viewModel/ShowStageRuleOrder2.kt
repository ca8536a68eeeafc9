/*
 * Sort-key selector returning order[0] of the card's looked-up rule, usable as a compareBy key.
 */
package com.quareren.rummy.ui.game.viewModel

import com.quareren.rummy.ui.game.view.HashHelper

private object ShowStageRuleOrder2 : (Card) -> Comparable<*>? {
    override fun invoke(card: Card): Comparable<*>? {
        return HashHelper.lookup(card, cardRules).order[0]
    }
}

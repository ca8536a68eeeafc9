/*
 * Gives a card's sort key, the first order entry of the rule CardRuleLookup finds in cardRules.
 */
package com.quareren.rummy.ui.game.viewModel

import com.quareren.rummy.ui.game.view.CardRuleLookup

object CardOrderKey : (Card) -> Comparable<*> {
    override fun invoke(it: Card): Comparable<*> = (CardRuleLookup.ruleFor(it,cardRules) as CardRule).order[0] as Comparable<*>
}

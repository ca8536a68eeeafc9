/*
 * Sort key for a card: the first order value that HashHelper.ruleFor returns under cardRules.
 */
package com.quareren.rummy.ui.game.viewModel

import com.quareren.rummy.ui.game.view.HashHelper

object SortCardsOrderSelector : (Card) -> Comparable<*> {

    override fun invoke(it: Card): Comparable<*> {
        return HashHelper.ruleFor(it, cardRules).order[0]
    }

}

package com.quareren.rummy.ui.game.viewModel

import com.quareren.rummy.ui.game.view.findIn

internal object CardOrderKey :
    kotlin.jvm.functions.Function1<Card, Comparable<*>?> {

    /**
     * Key is the first order value of the matching rule; throws unless the lookup returns a
     * CardRule.
     */
    override fun invoke(card: Card): Comparable<*> {
        val rule = card.findIn(cardRules) as CardRule
        return rule.order[0]
    }
}

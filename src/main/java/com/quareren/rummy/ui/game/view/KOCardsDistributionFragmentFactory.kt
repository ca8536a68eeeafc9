/*
 * Supplies a new CardsDistributionFragment on every invocation, with no shared state.
 */
package com.quareren.rummy.ui.game.view

object KOCardsDistributionFragmentFactory : () -> CardsDistributionFragment {
    override fun invoke(): CardsDistributionFragment {
        return CardsDistributionFragment()
    }
}

package com.quareren.rummy.ui.game.view

/**
 * Returns a new CardsDistributionFragment on every call, so no instance is ever shared.
 */
object KOGameFragmentCardsDistributionFragment2 : () -> CardsDistributionFragment {
    override fun invoke(): CardsDistributionFragment {
        return CardsDistributionFragment()
    }
}

package com.quareren.rummy.ui.game.view

/**
 * Returns a new CardsDistributionFragment on every call.
 */
internal class CardsDistributionFragmentFactory : () -> CardsDistributionFragment {
    override operator fun invoke(): CardsDistributionFragment {
        return CardsDistributionFragment()
    }

}

/*
 * Creates a new CardsDistributionFragment on each call.
 */
package com.quareren.rummy.ui.game.view

internal object CardsDistributionFragmentFactory : () -> CardsDistributionFragment {
    override fun invoke() = CardsDistributionFragment()
}

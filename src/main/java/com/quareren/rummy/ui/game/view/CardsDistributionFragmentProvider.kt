/*
 * Supplies a new CardsDistributionFragment on each invocation.
 */
package com.quareren.rummy.ui.game.view

object CardsDistributionFragmentProvider : () -> CardsDistributionFragment {
    override fun invoke() = CardsDistributionFragment()
}

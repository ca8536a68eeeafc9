/*
 * Creates a new CardsDistributionFragment every time the companion object is invoked.
 */
package com.quareren.rummy.ui.game.view

class CardsDistributionFactory {
    companion object : () -> CardsDistributionFragment {
        override fun invoke(): CardsDistributionFragment {
            return CardsDistributionFragment()
        }
    }
}

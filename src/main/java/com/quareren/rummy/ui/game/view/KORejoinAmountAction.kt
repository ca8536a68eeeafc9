/*
 * Shows the rejoin popup with the given amount only when it is at least the entry fee; smaller
 * amounts do nothing.
 */
package com.quareren.rummy.ui.game.view

import com.quareren.rummy.ui.game.model.Rejoin

class KORejoinAmountAction(private val entryFee: Double, private val rejoin: Rejoin, private val fragment: KOGameFragment) : (Double) -> Unit {
    override fun invoke(amount: Double) {
        if (amount >= entryFee) fragment.showRejoinPopup(fragment, amount, rejoin)
    }
}

/*
 * Decides rejoin eligibility from an amount compared with the entry fee, and passes the amount to
 * the popup in both cases.
 */
package com.quareren.rummy.ui.game.view

import com.quareren.rummy.ui.game.model.Rejoin

internal class PoolsRejoinAmountAction(
    private val entryFee: Double,
    private val rejoin: Rejoin,
    private val fragment: PoolsGameFragment,
) : (Double) -> Unit {

    override fun invoke(it: Double) {
        // With entryFee 50.0, an amount of 50.0 shows the regular popup; 49.99 marks the player
        // ineligible before the NotEligible popup.
        if (it >= entryFee) {
            rejoinPopup(fragment, it, rejoin)
        } else {
            fragment.viewModel.markNotRejoinEligible()
            rejoinPopup(fragment, it, rejoin, "NotEligible")
        }

    }
}

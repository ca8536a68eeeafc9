/*
 * Decides rejoin eligibility for token pools from a balance response. Every case passes an amount
 * of 0.0 to the popup.
 */
package com.quareren.rummy.ui.game.view

import com.quareren.rummy.ui.game.model.Rejoin
import com.quareren.rummy.ui.lobby.model.AvailableBalanceResponsePools

internal class PoolsTokenRejoinCheckAction(private val rejoin: Rejoin, private val fragment: PoolsGameFragment) : (AvailableBalanceResponsePools) -> Unit {

    override fun invoke(it: AvailableBalanceResponsePools) {
        // A successful response with a remaining balance of exactly 0.0 still qualifies; -1.0 or
        // an unsuccessful response marks the player ineligible.
        if (it.success && it.info.remainingBalance >= 0.0) {
            rejoinPopup(fragment, 0.0, rejoin, "Tokens")
        } else {
            fragment.viewModel.markNotRejoinEligible()
            rejoinPopup(fragment, 0.0, rejoin, "NotEligible")
        }
    }
}

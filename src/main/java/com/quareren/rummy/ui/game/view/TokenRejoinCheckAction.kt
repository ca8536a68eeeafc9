/*
 * Turns a balance-check response into a rejoin popup: success with a non-negative remaining
 * balance opens the Tokens variant, anything else marks the player ineligible first.
 */
package com.quareren.rummy.ui.game.view

import com.quareren.rummy.ui.game.view.TournamentsGameFragment.Companion.rejoinPopup
import com.quareren.rummy.ui.game.model.Rejoin
import com.quareren.rummy.ui.tournys.models.CheckUserAvailableBalanceResponse

internal class TokenRejoinCheckAction(private val rejoin: Rejoin, private val fragment: TournamentsGameFragment) : (CheckUserAvailableBalanceResponse) -> Unit {
    override fun invoke(it: CheckUserAvailableBalanceResponse) {
        // A remaining balance of exactly 0 still counts as eligible.
        if (it.success && it.info.remainingBalance >= 0) {
            // Both branches pass 0.00 as the amount; only the popup type differs.
            rejoinPopup(fragment, 0.00, rejoin, "Tokens")
        } else {
            fragment.viewModel.markNotRejoinEligible()
            rejoinPopup(fragment, 0.00, rejoin, "NotEligible")
        }
    }
}

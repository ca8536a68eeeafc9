/*
 * Decides rejoin eligibility from wallet details: a total reaching the entry fee opens the
 * standard popup, otherwise the player is marked ineligible and the NotEligible popup shows.
 */
package com.quareren.rummy.ui.game.view

import com.quareren.rummy.ui.game.view.TournamentsGameFragment.Companion.rejoinPopup
import com.quareren.rummy.ui.game.model.Rejoin
import com.quareren.rummy.ui.wallet.model.WalletDetailsInfo

internal class WalletRejoinCheckAction(private val entryFee: Double, private val rejoin: Rejoin, private val fragment: TournamentsGameFragment) : (WalletDetailsInfo) -> Unit {

    override fun invoke(it: WalletDetailsInfo) {
        if (it.total >= entryFee) {
            rejoinPopup(fragment, it.total, rejoin)
        } else {
            fragment.viewModel.markNotRejoinEligible()
            // For example, total 49.5 against fee 50.0 lands here, and 49.5 is still passed to the
            // popup.
            rejoinPopup(fragment, it.total, rejoin, "NotEligible")
        }
    }
}

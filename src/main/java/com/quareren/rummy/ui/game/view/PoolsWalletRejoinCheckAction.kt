/*
 * Checks the wallet total against the entry fee before offering rejoin, and passes the total to
 * the popup either way. A short total is marked ineligible on the view model before the popup
 * opens.
 */
package com.quareren.rummy.ui.game.view

import com.quareren.rummy.ui.game.model.Rejoin
import com.quareren.rummy.ui.wallet.model.WalletDetailsInfo

internal class PoolsWalletRejoinCheckAction(private val entryFee: Double, private val rejoin: Rejoin,
        private val fragment: PoolsGameFragment) : (WalletDetailsInfo) -> Unit {

    override fun invoke(it: WalletDetailsInfo) {
        if (it.total >= entryFee) {
            rejoinPopup(fragment, it.total, rejoin)
        } else {
            fragment.viewModel.markNotRejoinEligible()
            rejoinPopup(fragment, it.total, rejoin, "NotEligible");
        }

    }
}

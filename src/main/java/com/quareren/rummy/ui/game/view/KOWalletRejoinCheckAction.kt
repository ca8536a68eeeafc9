/*
 * Shows the rejoin popup with the wallet's total when that total is at least the entry fee;
 * otherwise nothing happens.
 */
package com.quareren.rummy.ui.game.view

import com.quareren.rummy.ui.game.model.Rejoin
import com.quareren.rummy.ui.wallet.model.WalletDetailsInfo

class KOWalletRejoinCheckAction(private val entryFee: Double, private val rejoin: Rejoin, private val fragment: KOGameFragment) : (WalletDetailsInfo) -> Unit {
    override fun invoke(walletDetails: WalletDetailsInfo) {
        if (walletDetails.total >= entryFee) fragment.showRejoinPopup(fragment, walletDetails.total, rejoin)
    }
}

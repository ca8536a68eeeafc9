/*
 * Wallet details callback that ignores the details it receives and returns Unit.
 */
package com.quareren.rummy.ui.lobby.view

import com.quareren.rummy.ui.wallet.model.WalletDetailsInfo

internal object EmptyWalletDetailsCallback : (WalletDetailsInfo) -> Unit {
    override fun invoke(it: WalletDetailsInfo) = Unit
}

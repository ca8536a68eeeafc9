/*
 * Packs a wallet-opening step into a no-argument function object, so it can be handed over now and
 * run later.
 */
package com.quareren.rummy.ui.lobby.view

import com.quareren.rummy.ui.offers.model.BonusCodes

internal class WalletNavigationAction(
    private val activity: HomeActivity,
    private val fromOfferScreen: Boolean,
    private val bonusCode: BonusCodes,
    private val bonusCodeFromPopup: String,
) : () -> Unit {
    override fun invoke() {
        // Passes the three stored values through unchanged.
        activity.gotoWallet(fromOfferScreen, bonusCode, bonusCodeFromPopup)
    }
}

/*
 * Reacts to the balance check made before sending a rematch request. A non-null response asks the
 * view model to play again with the same user, flagged as a rematch request. A null response shows
 * an insufficient-balance alert whose button dismisses it and exits. The message argument is not
 * used.
 */
package com.quareren.rummy.ui.game.view

import com.quareren.rummy.R
import com.quareren.rummy.extensions.gameAlert
import com.quareren.rummy.ui.lobby.model.AvailableBalanceResponsePools

class KORematchBalanceHandler(private val fragment: KOGameFragment) : (AvailableBalanceResponsePools?, String) -> Unit {
    override fun invoke(success: AvailableBalanceResponsePools?, message: String) {
        if (success !=  null) {
            fragment.viewModel.playAgainWithSameUser(isRematchRequest = true)
        } else {
            fragment.activity?.gameAlert(
                fragment.getString(R.string.oops),
                "Insufficient balance. Please top up your wallet and try again.",
                fragment.getString(R.string.ok),
                "",
                KORematchDismissAndExit(fragment)
            )
        }
    }
}

/*
 * Checks a balance response before playing again with the same user. A non-null response calls
 * playAgainWithSameUser with its default arguments. A null response shows the insufficient-balance
 * alert, whose OK closes the dialog and finishes the fragment through DismissAlertAndFinish.
 */
package com.quareren.rummy.ui.game.view

import com.quareren.rummy.R
import com.quareren.rummy.extensions.gameAlert
import com.quareren.rummy.ui.lobby.model.AvailableBalanceResponseDeals

internal class AvailableBalanceHandler(private val fragment: DealsGameFragment) :
    (AvailableBalanceResponseDeals?, String) -> Unit {
    override fun invoke(first: AvailableBalanceResponseDeals?, second: String) {
        if (first != null) {
            fragment.viewModel.playAgainWithSameUser()
        } else {
            fragment.activity?.gameAlert(
                fragment.getString(R.string.oops), "Insufficient balance. Please top up your wallet and try again.",
                fragment.getString(R.string.ok), "",
                onConfirm = DismissAlertAndFinish(fragment)
            )
        }
    }
}

/*
 * Reacts to a balance lookup before a rematch. A non-null response calls playAgainWithSameUser
 * with single set to true. A null response shows an insufficient-balance alert whose OK action is
 * AcceptRematchDismissAndFinish. The String argument is not read, and nothing is shown if the
 * fragment has no activity.
 */
package com.quareren.rummy.ui.game.view

import com.quareren.rummy.R
import com.quareren.rummy.extensions.gameAlert
import com.quareren.rummy.ui.lobby.model.AvailableBalanceResponseDeals

internal class AcceptRematchBalanceHandler(private val fragment: DealsGameFragment) :
    (AvailableBalanceResponseDeals?, String) -> Unit {
    override fun invoke(first: AvailableBalanceResponseDeals?, second: String) {
        if (first != null) {
            fragment.viewModel.playAgainWithSameUser(single = true)
        } else {
            fragment.activity?.gameAlert(
                fragment.getString(R.string.oops), "Insufficient balance. Please top up your wallet and try again.",
                fragment.getString(R.string.ok), "",
                onConfirm = AcceptRematchDismissAndFinish(fragment)
            )
        }
    }
}

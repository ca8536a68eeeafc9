package com.quareren.rummy.ui.game.view

import com.quareren.rummy.R
import com.quareren.rummy.extensions.gameAlert
import com.quareren.rummy.ui.lobby.model.AvailableBalanceResponsePools

class KOAcceptRematchBalanceHandler(private val fragment: KOGameFragment) : (AvailableBalanceResponsePools?, String) -> Unit {
    override fun invoke(success: AvailableBalanceResponsePools?, message: String) {
        // Same as the rematch handler, except this accepts the opponent's request; a null
        // response leads to the exit alert.
        if (success !=  null) {
            fragment.viewModel.playAgainWithSameUser()
        } else {
            // Skipped when the fragment has no activity, leaving the player on the table.
            fragment.activity?.gameAlert(
                fragment.getString(R.string.oops),
                "Insufficient balance. Please top up your wallet and try again.",
                fragment.getString(R.string.ok),
                "",
                KOAcceptRematchDismissAndExit(fragment)
            )
        }
    }
}

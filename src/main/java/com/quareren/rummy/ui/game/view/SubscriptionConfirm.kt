/*
 * Confirmation callback that, when type is true, requests a game subscription. It uses the
 * intent's tableId together with the pool, game and deposit values, and sends the reply to
 * SubscriptionResultHandler.
 */
package com.quareren.rummy.ui.game.view

import android.app.AlertDialog

internal class SubscriptionConfirm(private val fragment: DealsGameFragment) : (Boolean, AlertDialog) -> Unit {
    override fun invoke(type: Boolean, dialog: AlertDialog) {
        if (type) {
            fragment.viewModel.takeSubscriptionForTheGame(
                fragment.intent["tableId"].asString,
                fragment.viewModel.poolId,
                fragment.viewModel.gameInfo.gameDetails._id,
                fragment.viewModel.deposit_amount,
                SubscriptionResultHandler(fragment)
            )
        }
        // The dialog is dismissed whether or not the user confirmed.
        dialog.dismiss()
    }
}

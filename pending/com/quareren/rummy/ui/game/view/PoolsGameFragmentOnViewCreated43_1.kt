/*
 * Handles a confirm dialog's Boolean answer. When true, it calls takeSubscriptionForTheGame with
 * the intent's tableId, the pool id, the current game id and the deposit amount, and leaves the
 * outcome to PoolsSubscriptionResultHandler.
 */
package com.quareren.rummy.ui.game.view

import android.app.AlertDialog
import com.github.salomonbrys.kotson.j
import com.quareren.rummy.ui.game.viewModel.PoolsGameViewModel

internal class PoolsGameFragmentOnViewCreated43_1(private val fragment: PoolsGameFragment) : (Boolean, AlertDialog) -> Unit {
    override fun invoke(
        it: Boolean,
        d: AlertDialog,
    ) {
        if (it) {
            val amount = fragment.viewModel.deposit_amount
            (fragment.viewModel as PoolsGameViewModel).takeSubscriptionForTheGame(
                fragment.intent["tableId"].j,
                (fragment.viewModel as PoolsGameViewModel).poolId,
                (fragment.viewModel as PoolsGameViewModel).gameInfo.gameDetails._id,
                amount,
                PoolsSubscriptionResultHandler(fragment)
            )
        }
        // The dialog is dismissed on either answer.
        d.dismiss()
    }

}

/*
 * Reloads the wallet on an IO coroutine and waits for that call to return, then requests active
 * tournaments.
 */
package com.quareren.rummy.ui.new_lobby.view

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async

internal suspend fun NewTourneyFragment.loadActiveTournaments() {
    CoroutineScope(Dispatchers.IO).async {
        walletViewModel.getWalletDetailsByToken(true)
    }.await()
    viewModel.getActiveTournaments()
}

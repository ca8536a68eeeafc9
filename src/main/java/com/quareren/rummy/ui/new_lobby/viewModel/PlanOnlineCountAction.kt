/*
 * Forwards an online-count payload to the main thread, wrapping it in CashGamesOnlineCountUpdate,
 * which performs the actual LiveData write.
 */
package com.quareren.rummy.ui.new_lobby.viewModel

import com.quareren.rummy.extensions.runOnMain

internal class PlanOnlineCountAction(private val payload: Any, private val viewModel: CashGamesViewModel) : () -> Unit {
    override fun invoke() {
        sendOnlineCount()
    }

    private fun sendOnlineCount() {
        runOnMain(CashGamesOnlineCountUpdate(viewModel, payload))
    }
}

/*
 * Prepares split offers before passing the request to split. Each user object is changed in place:
 * till gets the request's grace timer, and only the current user's amount is adjusted. The
 * resulting list is stored as splitUsers.
 */
package com.quareren.rummy.ui.game.viewModel

import com.quareren.rummy.ui.game.model.SplitRequest

class SplitRunnable(
    val viewModel: PoolsGameViewModel,
    val splitRequest: SplitRequest
) : Runnable {
    override fun run() {
        viewModel.splitUsers = splitRequest.splitUsers.map {
            it.apply {
                till = splitRequest.playerGraceTimer
                if (it.userUniqueId == viewModel.userId) {
                    splitAmount =
                        when (viewModel.amountType) {
                            "Tickets", "Tokens" -> {
                                val am = splitAmount - viewModel.winningsPerJoin
                                if (am < 0.0) 0.0 else am
                            }
                            else -> it.splitAmount
                        }
                }
            }
        }.toMutableList()
        viewModel.split(splitRequest)
    }
}

/*
 * Handles a server event for a pools game. It acts only when the event succeeded, the game has
 * started and the event's channelId matches the current game. It then looks up the discarded card
 * in the player's card groups and publishes its group index, card index and card as a Triple.
 * Finally it schedules TableIdDelayedRunnable 500 ms later.
 */
package com.quareren.rummy.ui.game.viewModel

import com.github.salomonbrys.kotson.get
import com.quareren.rummy.base.AnyModel
import com.quareren.rummy.extensions.serverLogger

class ServerEventHandler(private val payload: Any?, private val poolsViewModel: PoolsGameViewModel) : () -> Unit {
    override fun invoke() = handle()

    private fun handle() {
        val anyModel = payload as AnyModel
        serverLogger("receiving event name: serverEvent value: $anyModel", poolsViewModel.tableId, poolsViewModel.gameUid)

        if (anyModel.success && poolsViewModel.isGameStarted && anyModel.info["channelId"].asString == poolsViewModel.gameInfo.gameDetails._id ) {
            // Cleared first, so it stays null when no group holds the discarded card.
            poolsViewModel._discardCardAt.data = null

            val discardCard = anyModel.info["data"]["discardCard"].asString

            // Assumes card groups are already loaded; a null value throws here.
            val items = poolsViewModel.cardGroups.data!!

            // Last group holding the discarded card, searched from the end.
            (items.size - 1 downTo 0).firstOrNull { i ->
                items[i].indexOfLast { it.shortForm == discardCard  } != -1
            }?.let { i ->
                val card = items[i][items[i].indexOfLast { it.shortForm == discardCard }]
                poolsViewModel._discardCardAt.data = Triple(i, items[i].indexOfLast { it.shortForm == discardCard },card)
            }

            poolsViewModel.socketIO.socketHandler.postDelayed(TableIdDelayedRunnable(poolsViewModel, anyModel),500)
        }
    }
}

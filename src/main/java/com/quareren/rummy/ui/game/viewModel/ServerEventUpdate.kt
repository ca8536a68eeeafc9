/*
 * Handles a server event payload as a callable. When the payload reports success and matches the
 * running game's channel, it finds the discarded card in the local card groups and records its
 * group index, card index and card. It then schedules a delayed card-group refresh.
 */
package com.quareren.rummy.ui.game.viewModel

import com.github.salomonbrys.kotson.get
import com.quareren.rummy.base.AnyModel
import com.quareren.rummy.extensions.serverLogger

class ServerEventUpdate(val event: Any, val gameViewModel: KOGameViewModel): () -> Unit {
    override fun invoke() {

        var discardCard:Card? =  null
        val value: AnyModel = event as AnyModel
        serverLogger("receiving event name: serverEvent value: $event", gameViewModel.tableId, gameViewModel.gameUid)
        if(value.success)
            // Events that arrive before the game starts, or that belong to another channel, are
            // ignored without any state change.
            if (gameViewModel.isGameStarted() && value.info["channelId"].asString == gameViewModel.gameInfo.gameDetails._id) {
                // The discard position is cleared before the search, so if no card matches it
                // stays null.
                gameViewModel._discardCardAt.data = null

                val shortForm = value.info["data"]["discardCard"].asString
                // Groups are scanned from last to first, and cards within each group from last to
                // first, so the latest matching copy wins.
                for (gi in gameViewModel.cardGroups.data!!.lastIndex downTo 0) {
                    val gVal = gameViewModel.cardGroups.data!![gi]
                    val lastInd = gVal?.let {
                        val iterator = it.listIterator(gVal.size)
                        var lastIndex = -1
                        while (iterator.hasPrevious()) {
                            if (iterator.previous().shortForm == shortForm) {
                                // After previous(), nextIndex() equals the index of the card just
                                // returned. For example, a match at position 2 of a four-card
                                // group gives 2.
                                lastIndex = iterator.nextIndex()
                                break
                            }
                        }

                        lastIndex.takeIf { card ->  card != -1 }
                    }
                    if(lastInd != null) {
                        discardCard = gameViewModel.cardGroups.data!![gi]!![lastInd!!]
                        gameViewModel._discardCardAt.data = Triple(gi, lastInd, discardCard)
                        break
                    }
                }

                // The refresh runs 500 ms later on the socket handler, whether or not a matching
                // card was found.
                gameViewModel.socketIO.socketHandler.postDelayed(TableIdCardGroupsRunnable(gameViewModel, value), 500)
            }
    }
}

/*
 * Handles a parsed server event on the main thread by finding the card named in the event among
 * the player's card groups. _discardCardAt is cleared first, so a card that is not found leaves it
 * null. A matching card is stored there as its row, column and card. A follow-up runnable is then
 * scheduled.
 */
package com.quareren.rummy.ui.game.viewModel

import com.github.salomonbrys.kotson.get
import com.github.salomonbrys.kotson.string
import com.quareren.rummy.base.AnyModel
import com.quareren.rummy.extensions.serverLogger

class DealsServerEventHandler(
    val payload: Any,
    val gameViewModel: DealsGameViewModel
) : () -> Unit {
    override fun invoke() {
        val response = payload as AnyModel
        serverLogger("receiving event name: ${"serverEvent"} value: $response", gameViewModel.tableId, gameViewModel.gameUid)
        // The event is ignored, with no state changed, if it failed, arrived before the game
        // started, or names another game's channelId.
        if (response.success && gameViewModel.isGameStarted() && (
                response.info["channelId"].string
            ) == gameViewModel.gameInfo.gameDetails._id
        ) {
            gameViewModel._discardCardAt.data = null
            val serverResponse =
                response.info["data"]["discardCard"].string
            // Locate the discarded card, searching groups from the last one
            for ((row, cards) in gameViewModel.cardGroups.data!!.withIndex().reversed()) {
                // indexOfLast takes the rightmost match in a group: matching cards at columns 1
                // and 4 give col 4.
                val col = cards.indexOfLast { it.shortForm == serverResponse }
                if (col != -1) {
                    val card: Card = cards[col]
                    gameViewModel._discardCardAt.data = Triple(row, col, card)
                    break
                }
            }
            // TableIdCardGroupsRunnable runs 500 ms later on the socket handler.
            gameViewModel.socketIO.socketHandler.postDelayed(
                TableIdCardGroupsRunnable(gameViewModel, response),
                500
            )
        }
    }

}

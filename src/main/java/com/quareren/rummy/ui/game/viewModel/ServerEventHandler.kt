/*
 * Handles a server event that reports a discarded card. If the event succeeded, the game has
 * started and channelId matches the current game's id, it finds the card in cardGroups and stores
 * its position in _discardCardAt. It then schedules PointsGameViewModelTableIdRunnable 500 ms
 * later on the socket handler.
 */
package com.quareren.rummy.ui.game.viewModel

import com.github.salomonbrys.kotson.get
import com.github.salomonbrys.kotson.string
import com.quareren.rummy.base.AnyModel
import com.quareren.rummy.extensions.serverLogger

class ServerEventHandler(
    private val model: AnyModel,
    private val viewModel: PointsGameViewModel
) : () -> Unit {
    override fun invoke() {
        serverLogger("receiving event name: serverEvent value: $model", viewModel.tableId, viewModel.gameUid)
        // Failed events, events for another channel and events that arrive before the game starts
        // are only logged.
        if (model.success &&
            viewModel.isGameStarted() &&
            model.info["channelId"].string == viewModel.gameInfo.gameDetails._id
        ) {
            // Cleared first, so _discardCardAt ends as null when no group holds the card, rather
            // than keeping an earlier position.
            viewModel._discardCardAt.data = null
            val shortForm =
                model.info["data"]["discardCard"].string

            // find the last card with the discarded short form, scanning groups from the end
            val groups = viewModel.cardGroups.data!!
            // Example: with groups [[A,B],[B,C]] and a discard of B, group 1 is checked first and
            // gives (1, 0, B), so group 0 is never reached.
            for (i in groups.lastIndex downTo 0) {
                val indexOfLast =
                    groups[i].indexOfLast { it.shortForm == shortForm }
                if (indexOfLast != -1) {
                    val card = groups[i][indexOfLast]
                    viewModel._discardCardAt.data = Triple(i, indexOfLast, card)
                    break
                }

            }
            // Posted even when no matching card was found.
            viewModel.socketIO.socketHandler.postDelayed(
                PointsGameViewModelTableIdRunnable(viewModel, model),
                500
            )
        }

    }
}

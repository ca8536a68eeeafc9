/*
 * Detaches the serverEvent, tablePlayers and gameEvent listeners, the same three events
 * DropEnabledRunnable detaches after a game ends.
 */
package com.quareren.rummy.ui.game.viewModel

class RemoveSocketListenersRunnable(
    val viewModel: PoolsGameViewModel
) : Runnable {
    override fun run() {
        viewModel.socketIO.socket.off("serverEvent")
        viewModel.socketIO.socket.off("tablePlayers")
        viewModel.socketIO.socket.off("gameEvent")
    }
}

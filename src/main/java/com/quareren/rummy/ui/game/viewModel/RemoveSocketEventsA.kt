/*
 * Detaches all listeners for the serverEvent, tablePlayers and gameEvent socket events, so later
 * emissions of these events no longer reach the game.
 */
package com.quareren.rummy.ui.game.viewModel

private class RemoveSocketEventsA(private val viewModel: KOGameViewModel) : Runnable {
    override fun run() {
        viewModel.socketIO.socket.off("serverEvent")
        viewModel.socketIO.socket.off("tablePlayers")
        viewModel.socketIO.socket.off("gameEvent")

    }

}

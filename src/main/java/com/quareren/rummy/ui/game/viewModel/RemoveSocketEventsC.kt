/*
 * Unregisters the serverEvent, tablePlayers and gameEvent socket listeners, so none of these three
 * events reaches the game any more.
 */
package com.quareren.rummy.ui.game.viewModel

private class RemoveSocketEventsC(private val viewModel: KOGameViewModel) : Runnable {
    override fun run() {
        viewModel.socketIO.socket.off("serverEvent")
        viewModel.socketIO.socket.off("tablePlayers")
        viewModel.socketIO.socket.off("gameEvent")

    }

}

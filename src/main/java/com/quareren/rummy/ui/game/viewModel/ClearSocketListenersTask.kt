/*
 * Runnable that removes the serverEvent, tablePlayers and gameEvent listeners from the view
 * model's socket.
 */
package com.quareren.rummy.ui.game.viewModel

internal class ClearSocketListenersTask(

    private val viewModel: DealsGameViewModel
) : Runnable {

    override fun run() {
        viewModel.socketIO.socket.off("serverEvent")
        viewModel.socketIO.socket.off("tablePlayers")
        viewModel.socketIO.socket.off("gameEvent")
    }

}

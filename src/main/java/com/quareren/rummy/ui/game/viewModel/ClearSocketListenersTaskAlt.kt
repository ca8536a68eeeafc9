/*
 * Runnable that removes the view model's socket listeners for serverEvent, tablePlayers and
 * gameEvent, the same three as ClearSocketListenersTask.
 */
package com.quareren.rummy.ui.game.viewModel

internal class ClearSocketListenersTaskAlt(

    private val viewModel: DealsGameViewModel
) : Runnable {

    override fun run() {
        viewModel.socketIO.socket.off("serverEvent")
        viewModel.socketIO.socket.off("tablePlayers")
        viewModel.socketIO.socket.off("gameEvent")
    }

}

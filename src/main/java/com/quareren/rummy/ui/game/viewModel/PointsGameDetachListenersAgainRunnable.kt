/*
 * Runnable that removes every listener on the shared socket for the serverEvent, tablePlayers and
 * gameEvent events.
 */
package com.quareren.rummy.ui.game.viewModel

class PointsGameDetachListenersAgainRunnable(private val viewModel: PointsGameViewModel):Runnable{

    override fun run(){
        viewModel.socketIO.socket.off("serverEvent")
        viewModel.socketIO.socket.off("tablePlayers")
        viewModel.socketIO.socket.off("gameEvent")
    }
}

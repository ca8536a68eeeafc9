/*
 * Binds the points game event listener to eventName on the socket, with logging enabled. The same
 * eventName serves as both the logged label and the name used in the listener's messages.
 */
package com.quareren.rummy.ui.game.viewModel

import com.quareren.rummy.base.SocketIOViewModel

class PointsGameEventSubscribeRunnable(
    private val socketViewModel: SocketIOViewModel,
    private val eventName: String,
    private val viewModel: PointsGameViewModel
) : Runnable {
    override fun run() {
        // Clears every listener already on this event first, so running this again does not stack
        // duplicate handlers.
        socketViewModel.socketIO.socket.off(eventName)
        socketViewModel.socketIO.socket.on(
            eventName,
            PointsGameEventListener(
                false,
                eventName,
                socketViewModel,
                eventName,
                viewModel
            )
        )
    }
}

/*
 * Rebinds eventName on the socket to a new SocketMessageListener with logging on, passing
 * eventName for both of its name fields.
 */
package com.quareren.rummy.ui.game.viewModel

import com.quareren.rummy.base.SocketIOViewModel

class SocketListenerRunnable(
    private val socketViewModel: SocketIOViewModel,
    private val eventName: String,
    private val viewModel: TournamentsGameViewModel
) : Runnable {
    override fun run() {
        // Existing handlers for the event are cleared first, so running this again does not stack
        // a second listener on the same event.
        socketViewModel.socketIO.socket.off(eventName)
        socketViewModel.socketIO.socket.on(
            eventName, SocketMessageListener(
                false, eventName, socketViewModel, eventName, viewModel
            )
        )
    }
}

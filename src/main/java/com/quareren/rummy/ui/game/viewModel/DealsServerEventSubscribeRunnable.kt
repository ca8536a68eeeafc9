/*
 * Subscribes one listener for eventName on the view model's socket. Each run replaces any earlier
 * listeners for that name, and later JSON-object events are parsed and handed to
 * DealsServerEventHandler on the main thread.
 */
package com.quareren.rummy.ui.game.viewModel

import com.quareren.rummy.base.SocketIOViewModel

class DealsServerEventSubscribeRunnable(
    val socketViewModel: SocketIOViewModel,
    val eventName: String,
    val gameViewModel: DealsGameViewModel
) : Runnable {
    override fun run() {
        // Clearing eventName first keeps repeated runs from stacking listeners. Logging stays
        // enabled.
        socketViewModel.socketIO.socket.off(eventName)
        // eventName fills both the event and eventName parameters, so it is used in both of the
        // listener's log lines.
        socketViewModel.socketIO.socket.on(
            eventName,
            DealsServerEventListener(
                false,
                eventName,
                socketViewModel,
                eventName,
                gameViewModel
            )
        )
    }
}

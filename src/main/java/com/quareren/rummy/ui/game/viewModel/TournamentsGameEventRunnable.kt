package com.quareren.rummy.ui.game.viewModel

import com.quareren.rummy.base.SocketIOViewModel

/**
 * Calls b, then registers TournamentsGameEventListener with d. Logging is on, and eventName is used for
 * both name fields.
 */
class TournamentsGameEventRunnable(
    private val socketViewModel: SocketIOViewModel,
    private val eventName: String,
    private val viewModel: TournamentsGameViewModel
) : Runnable {
    override fun run() {
        socketViewModel.socketIO.socket.off(eventName)
        socketViewModel.socketIO.socket.on(
            eventName, TournamentsGameEventListener(
                false, eventName, socketViewModel, eventName, viewModel
            )
        )
    }
}

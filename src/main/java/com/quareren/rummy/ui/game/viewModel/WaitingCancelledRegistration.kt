/*
 * Runnable that, when run, replaces any listeners on eventName with one WaitingCancelledListener
 * that logs raw payloads.
 */
package com.quareren.rummy.ui.game.viewModel

import com.quareren.rummy.base.SocketIOViewModel

class WaitingCancelledRegistration(
    private val socketViewModel: SocketIOViewModel,
    private val eventName: String,
    private val viewModel: PointsGameViewModel
) : Runnable {
    override fun run() {
        // Without this off, each run would add another listener, and every event would be handled
        // once per run.
        socketViewModel.socketIO.socket.off(eventName)
        socketViewModel.socketIO.socket.on(
            eventName,
            WaitingCancelledListener(
                false,
                eventName,
                socketViewModel,
                eventName,
                viewModel
            )
        )
    }
}

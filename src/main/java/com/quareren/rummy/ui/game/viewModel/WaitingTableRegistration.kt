/*
 * Runnable that attaches a WaitingTableListener to eventName when run. Clearing the event first
 * keeps repeated runs from stacking duplicate listeners.
 */
package com.quareren.rummy.ui.game.viewModel

import com.quareren.rummy.base.SocketIOViewModel

class WaitingTableRegistration(
    private val socketViewModel: SocketIOViewModel,
    private val eventName: String,
    private val viewModel: PointsGameViewModel
) : Runnable {
    override fun run() {
        socketViewModel.socketIO.socket.off(eventName)
        socketViewModel.socketIO.socket.on(
            eventName,
            WaitingTableListener(false, eventName, socketViewModel, eventName, viewModel)
        )
    }
}

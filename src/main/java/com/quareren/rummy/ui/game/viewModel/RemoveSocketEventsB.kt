package com.quareren.rummy.ui.game.viewModel

private class RemoveSocketEventsB(private val viewModel: KOGameViewModel) : Runnable {
    /**
     * Drops the three table event subscriptions; identical to RemoveSocketEventsA and C.
     */
    override fun run() {
        viewModel.socketIO.socket.b("serverEvent")
        viewModel.socketIO.socket.b("tablePlayers")
        viewModel.socketIO.socket.b("gameEvent")

    }

}

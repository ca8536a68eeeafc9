package com.quareren.rummy.ui.game.viewModel

import com.quareren.rummy.base.SocketIOViewModel
import com.quareren.rummy.extensions.serverLogger

/**
 * Runs on the main thread after TournamentsGameEventListener throws. Only the exception text is logged.
 */
class TournamentsGameEventErrorLogger(
    private val exception: Exception,
    private val eventName: String,
    private val payload: Any,
    private val socketViewModel: SocketIOViewModel
) :
    () -> Unit {
    private fun logError() {
        serverLogger("receiving event in socket view model $exception")
    }

    override fun invoke(): Unit {
        logError()
    }
}

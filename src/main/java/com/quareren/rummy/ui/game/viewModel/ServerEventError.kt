/*
 * Wraps a caught exception as a no-argument callable; invoking it logs the exception with a fixed
 * socket-receive message prefix.
 */
package com.quareren.rummy.ui.game.viewModel

import com.quareren.rummy.base.SocketIOViewModel
import com.quareren.rummy.extensions.logError

class ServerEventError(
    val ex: Exception,
    private val eventName: String,
    val event: Any,
    val socketViewModel: SocketIOViewModel
): () -> Unit {
    override fun invoke() {
        logError(ex, StringBuilder("receiving event in socket view model "))
    }
}

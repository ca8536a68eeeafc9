/*
 * Logs the exception caught while relaying a server event through serverLogger; the server event
 * listener schedules it with runOnMain from its catch block.
 */
package com.quareren.rummy.ui.game.viewModel

import com.quareren.rummy.base.SocketIOViewModel
import com.quareren.rummy.extensions.serverLogger

class DealsServerEventErrorLogger(
    val ex: Exception,
    val eventName: String,
    val payload: Any,
    val socketViewModel: SocketIOViewModel
) : () -> Unit {
    override fun invoke() {
        serverLogger("receiving event in socket view model $ex")
    }

}

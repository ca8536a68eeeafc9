/*
 * Main-thread task, scheduled by DynamicPlanEventListener when handling a plan update throws, that
 * sends the exception's message to the server logger.
 */
package com.quareren.rummy.ui.new_lobby.viewModel

import com.quareren.rummy.base.SocketIOViewModel
import com.quareren.rummy.extensions.serverLogger
import java.lang.Exception

class LogDynamicPlanException(
    private val ex: Exception,
    private val eventName: String,
    private val item: Any?,
    private val socketModel: SocketIOViewModel,
) : () -> Unit {
    override fun invoke() {
        logException()
    }

    fun logException() {
        // A null message appears as the text "null" through the string template.
        serverLogger("receiving event in socket view model ${ex.message}")
    }

}

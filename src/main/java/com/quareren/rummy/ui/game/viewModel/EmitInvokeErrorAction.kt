package com.quareren.rummy.ui.game.viewModel

import com.google.gson.JsonObject
import com.quareren.rummy.base.SocketIOViewModel

/**
 * Built by EmitCallbackAction when the callback throws. It keeps the event, request and response.
 */
class EmitInvokeErrorAction(
    private val eventName: String,
    private val ex: Exception,
    private val request: JsonObject,
    private val r: Any?,
    private val model: SocketIOViewModel
) : () -> Unit {
    override fun invoke() {
        // Holds the failed event's context; takes no action
    }
}

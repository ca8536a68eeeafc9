/*
 * Same shape as the receive-error action, but for a failed response. It keeps the raw response
 * arguments alongside the event name, exception, request and view model.
 */
package com.quareren.rummy.ui.game.viewModel

import com.google.gson.JsonObject
import com.quareren.rummy.base.SocketIOViewModel

class EmitResponseErrorAction(
    private val eventName: String,
    private val ex: Exception,
    private val request: JsonObject,
    private val os: Array<out Any?>,
    private val model: SocketIOViewModel
) : () -> Unit {
    override fun invoke() {
        // Holds the failed event's context; takes no action
    }
}

/*
 * Holds the event name, exception, request, raw ack arguments and view model for a failed ack
 * parse; invoking it does nothing.
 */
package com.quareren.rummy.ui.game.viewModel

import com.google.gson.JsonObject
import com.quareren.rummy.base.SocketIOViewModel

internal class ErrorCallbackRunnable(
    private val eventName: String,
    private val ex: Exception,
    private val request: JsonObject,
    private val args: Array<out Any?>,
    private val viewModel: SocketIOViewModel
) : () -> Unit {
    override operator fun invoke() {
        // Intentionally left empty.
    }
}

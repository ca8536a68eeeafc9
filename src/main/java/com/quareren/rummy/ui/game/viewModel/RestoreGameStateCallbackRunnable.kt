/*
 * Passes a reconnect result, possibly null, to a callback. If the callback throws, it prints the
 * trace and queues a RestoreGameStateErrorRunnable on the main thread. That runnable gets the
 * event name, exception, request and result.
 */
package com.quareren.rummy.ui.game.viewModel

import com.google.gson.JsonObject
import com.quareren.rummy.base.SocketIOViewModel
import com.quareren.rummy.extensions.*
import com.quareren.rummy.ui.game.model.ReconnectGame

class RestoreGameStateCallbackRunnable(
    private val callback: (ReconnectGame?) -> Unit,
    private val r: ReconnectGame?,
    private val eventName: String,
    private val request: JsonObject,
    private val model: SocketIOViewModel
) : () -> Unit {

    override fun invoke() {
        try {
            callback.invoke(r)
        } catch (e: Exception) {
            e.printTrace()
            runOnMain(RestoreGameStateErrorRunnable(eventName, e, request, r, model))
        }
    }

}

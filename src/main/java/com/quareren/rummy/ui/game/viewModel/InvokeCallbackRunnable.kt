/*
 * Runs a caller's callback with an already parsed ack result on the invoking thread, which
 * EventAckCallback makes the main thread. An exception from the callback is printed and swallowed
 * rather than propagated.
 */
package com.quareren.rummy.ui.game.viewModel

import com.google.gson.JsonObject
import com.quareren.rummy.base.SocketIOViewModel
import com.quareren.rummy.extensions.printTrace
import com.quareren.rummy.extensions.runOnMain

internal class InvokeCallbackRunnable(
    private val callback: (Any?) -> Unit,
    private val result: Any?,
    private val eventName: String,
    private val request: JsonObject,
    private val viewModel: SocketIOViewModel
) : () -> Unit {
    override operator fun invoke() {
        try {
            callback.invoke(result)
        } catch (e: java.lang.Exception) {
            e.printTrace()
            // No error is shown to the user.
            runOnMain { }
        }
    }
}

/*
 * Calls the caller's callback with the parsed reply; if it throws, it prints the trace and posts
 * EmitCallbackFailureHandler with the same event, request and reply.
 */
package com.quareren.rummy.ui.game.viewModel

import com.google.gson.JsonObject
import com.quareren.rummy.base.SocketIOViewModel
import com.quareren.rummy.extensions.printTrace
import com.quareren.rummy.extensions.runOnMain

class EmitCallbackInvoker(
    val callback: (Any?) -> Unit,
    val r: Any?,
    val eventName: String,
    val request: JsonObject,
    val viewModel: SocketIOViewModel
) : () -> Unit {
    override fun invoke() {
        try {
            callback(r)
        } catch (ex: Exception) {
            printTrace(ex)
            runOnMain(com.quareren.rummy.ui.game.viewModel.EmitCallbackFailureHandler(eventName, ex, request, r, viewModel))
        }
    }
}

/*
 * Main-thread step that runs the caller's callback with the parsed response. If the callback
 * throws, the exception is printed and passed to AckEmitInvokeErrorOnMain through runOnMain
 * instead of escaping.
 */
package com.quareren.rummy.socket

import com.google.gson.JsonObject
import com.quareren.rummy.base.SocketIOViewModel
import com.quareren.rummy.extensions.printTrace
import com.quareren.rummy.extensions.runOnMain

class AckEmitInvokeCallback(
    private val callback: (Any?) -> Unit,
    private val result: Any?,
    private val eventName: String,
    private val request: JsonObject,
    private val viewModel: SocketIOViewModel
) : () -> Unit {
    override fun invoke() {
        try {
            callback.invoke(result)
        } catch (ex: Exception) {
            printTrace(ex)
            runOnMain(AckEmitInvokeErrorOnMain(eventName, ex, request, result, viewModel))
        }
    }
}

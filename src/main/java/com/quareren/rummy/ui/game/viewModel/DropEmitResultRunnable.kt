/*
 * Delivers a parsed result to its callback as a no-argument function. If the callback throws, the
 * exception, event name, request and result are passed to DropEmitFallbackRunnable, which is
 * posted to the main thread.
 */
package com.quareren.rummy.ui.game.viewModel

import com.google.gson.JsonObject
import com.quareren.rummy.base.SocketIOViewModel
import com.quareren.rummy.extensions.printTrace
import com.quareren.rummy.extensions.runOnMain

class DropEmitResultRunnable(
    private val callback: (Any?) -> Unit,
    private val result: Any?,
    val eventName: String,
    val request: JsonObject,
    val viewModel: SocketIOViewModel
) : () -> Unit {
    override fun invoke() {
        try {
            callback(result)
        } catch (e: Exception) {
            e.printTrace()
            runOnMain(
                DropEmitFallbackRunnable(
                    eventName,
                    e,
                    request,
                    result,
                    viewModel
                )
            )
        }
    }
}

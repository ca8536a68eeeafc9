/*
 * Runs a stored callback on a stored response. If the callback throws, the error is printed and
 * handed off to an EventErrorRunnable. The event name, request and socket model are kept only so
 * they can be passed on in that case.
 */
package com.quareren.rummy.ui.game.viewModel

import com.google.gson.JsonObject
import com.quareren.rummy.base.SocketIOViewModel
import com.quareren.rummy.extensions.printTrace
import com.quareren.rummy.extensions.runOnMain

internal class ResponseInvokeRunnable(
    private val it: (Any?) -> Unit,
    private val r: Any?,
    private val eventName: String,
    private val request: JsonObject,
    private val socketModel: SocketIOViewModel,
) : kotlin.jvm.functions.Function0<Unit> {

    override fun invoke() {
        try {
            it(r)
        } catch (ex: Exception) {
            ex.printTrace()
            // Passes the exception, event name, request and response to runOnMain inside an
            // EventErrorRunnable, after the trace is printed.
            runOnMain(EventErrorRunnable(eventName, ex, request, r, socketModel))
        }
    }
}

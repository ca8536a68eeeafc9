/*
 * Wraps a result callback as a no-argument function so that runOnMain can schedule it. If the
 * callback throws, the exception is traced, and ReportEmitError is queued on the main thread with
 * the event, request and result.
 */
package com.quareren.rummy.ui.game.viewModel

import com.google.gson.JsonObject
import com.quareren.rummy.base.SocketIOViewModel
import com.quareren.rummy.extensions.printTrace
import com.quareren.rummy.extensions.runOnMain

class InvokeEmitCallback(private val callback: (Any?) -> Unit, private val result: Any?, private val eventName: String, private val request: JsonObject, private val socketViewModel: SocketIOViewModel) : () -> Unit {

    override fun invoke() {
        invokeAndReport()
    }

    fun invokeAndReport(): Unit =
            try {
                callback.invoke(result)

            } catch (e: Exception) {
                printTrace(e)
                runOnMain(ReportEmitError(eventName, e, request, result, socketViewModel))
            }.run { }
}

/*
 * Delivers a parsed result to the caller's callback. If the callback throws, the trace is printed
 * and a GetMyCardsEventErrorRunnable carrying the same event, request and result is posted through
 * runOnMain.
 */
package com.quareren.rummy.ui.game.viewModel

import com.google.gson.JsonObject
import com.quareren.rummy.base.SocketIOViewModel
import com.quareren.rummy.extensions.printTrace
import com.quareren.rummy.extensions.runOnMain

class GetMyCardsResultRunnable(
    private val callback: (Any?) -> Unit,
    private val result: Any?,
    private val eventName: String,
    private val request: JsonObject,
    private val model: SocketIOViewModel
) : () -> Unit {
    override fun invoke() {
        try {
            callback.invoke(result)
        } catch (e: Exception) {
            e.printTrace()
            runOnMain(GetMyCardsEventErrorRunnable(eventName, e, request, result, model))
        }
    }
}

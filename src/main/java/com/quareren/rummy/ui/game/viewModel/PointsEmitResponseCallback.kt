/*
 * Delivers a parsed response to its callback when invoked. An exception thrown by the callback is
 * printed and then queued on the main thread as a PointsEmitResponseErrorCallback carrying the
 * event, exception, request and response.
 */
package com.quareren.rummy.ui.game.viewModel

import com.google.gson.JsonObject
import com.quareren.rummy.base.SocketIOViewModel
import com.quareren.rummy.extensions.printTrace
import com.quareren.rummy.extensions.runOnMain

class PointsEmitResponseCallback(
    val callback: (Any?) -> Unit,
    val response: Any?,
    val eventName: String,
    val request: JsonObject,
    val viewModel: SocketIOViewModel
) : () -> Unit {
    override fun invoke() {
        try {
            callback(response)
        } catch (e: Exception) {
            printTrace(e)
            runOnMain(PointsEmitResponseErrorCallback(eventName, e, request, response, viewModel))
        }
    }
}

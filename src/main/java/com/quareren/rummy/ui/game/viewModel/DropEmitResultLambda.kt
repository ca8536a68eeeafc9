/*
 * Delivers the response r to the callback as a no-argument action. An exception from the callback
 * is caught and its trace printed.
 */
package com.quareren.rummy.ui.game.viewModel

import com.google.gson.JsonObject
import com.quareren.rummy.base.SocketIOViewModel
import com.quareren.rummy.extensions.printTrace
import com.quareren.rummy.extensions.runOnMain

internal class DropEmitResultLambda(private val callback: (Any?) -> Unit, private val r: Any?, private val eventName: String, private val request: JsonObject, private val viewModel: SocketIOViewModel): () -> Unit {
    override fun invoke() {
        try {
            callback.invoke(r)
        } catch (ex: Exception) {
            ex.printTrace()
            // Carries the event name, exception, request, response and view model into the error
            // action posted to the main thread.
            runOnMain(DropEmitErrorLambda(eventName, ex, request, r, viewModel))
        }
    }
}

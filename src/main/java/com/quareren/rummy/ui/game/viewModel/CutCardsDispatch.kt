/*
 * Main-thread task delivering a response to its callback. A thrown exception is traced and posted
 * as CutCardsDispatchFailure instead of escaping.
 */
package com.quareren.rummy.ui.game.viewModel

import com.google.gson.JsonObject
import com.quareren.rummy.base.SocketIOViewModel
import com.quareren.rummy.extensions.printTrace
import com.quareren.rummy.extensions.runOnMain

internal class CutCardsDispatch(
    private val callback: (Any?) -> Unit,
    private val response: Any?,
    private val eventName: String,
    private val request: JsonObject,
    private val socketModel: SocketIOViewModel,
) : () -> Unit {

    override fun invoke() {
        try {
            // The response is passed through unchanged. Callback errors are handed on together
            // with the event name, request and socket model.
            callback.invoke(response)
        } catch (e: Exception) {
            e.printTrace()
            runOnMain(CutCardsDispatchFailure(eventName, e, request, response, socketModel))
        }
    }

}

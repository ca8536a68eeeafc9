/*
 * Hands the response r to the callback. If the callback throws, the exception is printed and the
 * no-op cutCardsRunOnMainFailure is posted to the main thread.
 */
package com.quareren.rummy.ui.game.viewModel

import com.google.gson.JsonObject
import com.quareren.rummy.base.SocketIOViewModel
import com.quareren.rummy.extensions.printTrace
import com.quareren.rummy.extensions.runOnMain

class cutCardsInvokeCallback(val callback: (Any?) -> Unit, val r: Any, val eventName : String, val request : JsonObject, val viewModel: SocketIOViewModel) : () -> Unit {

    override fun invoke() {
        try {
            callback(r)
        } catch (e: Exception) {
            e.printTrace()
            runOnMain(cutCardsRunOnMainFailure(eventName, e, request, r, viewModel))
        }
    }
}

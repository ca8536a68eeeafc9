/*
 * Runs the caller's callback with the parsed reply. Any exception it throws is printed and passed,
 * with the event name, request and reply, to LetsPlayDeliveryFailure through runOnMain, so it does
 * not escape this action.
 */
package com.quareren.rummy.ui.game.viewModel

import com.google.gson.JsonObject
import com.quareren.rummy.base.SocketIOViewModel
import com.quareren.rummy.extensions.printTrace
import com.quareren.rummy.extensions.runOnMain

internal class LetsPlayDeliverAction(
        private val callback: (Any?) -> Unit,
        private val response: Any?,
        private val eventName: String,
        private val request: JsonObject,
        private val viewModel: SocketIOViewModel
) : () -> Unit {
    override fun invoke() {
        try {
            callback.invoke(response)
        } catch (e: Exception) {
            e.printTrace()
            runOnMain(LetsPlayDeliveryFailure(eventName, e, request, response, viewModel))
        }
    }
}

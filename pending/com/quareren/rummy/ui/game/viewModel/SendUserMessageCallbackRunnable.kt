/*
 * Runs on the main thread to hand an already parsed ack response to the caller's callback. If the
 * callback throws, the exception is printed and passed, with the event name, request and response,
 * to SendUserMessageCallbackErrorRunnable through runOnMain.
 */
package com.quareren.rummy.ui.game.viewModel

import com.google.gson.JsonObject
import com.quareren.rummy.base.SocketIOViewModel
import com.quareren.rummy.extensions.printTrace
import com.quareren.rummy.extensions.runOnMain

class SendUserMessageCallbackRunnable<T>(
    private val callback: ((T) -> Unit),
    private val response: T,
    private val eventName: String,
    private val request: JsonObject,
    private val viewModel: SocketIOViewModel
): () -> Unit {

    override fun invoke() {
        try {
            callback.invoke(response)
        } catch (ex: Exception) {
            ex.printTrace()
            runOnMain(
                SendUserMessageCallbackErrorRunnable(
                    eventName,
                    ex,
                    request,
                    response,
                    viewModel
                )
            )
        }
    }

}

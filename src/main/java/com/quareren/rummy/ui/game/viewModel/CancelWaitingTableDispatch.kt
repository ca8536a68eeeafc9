/*
 * Main-thread task that delivers a parsed acknowledgement to its callback; CancelWaitingTableAck
 * queues it only when a callback exists.
 */
package com.quareren.rummy.ui.game.viewModel

import com.google.gson.JsonObject
import com.quareren.rummy.base.SocketIOViewModel
import com.quareren.rummy.extensions.printTrace
import com.quareren.rummy.extensions.runOnMain

internal class CancelWaitingTableDispatch(
    private val callback: (Any?) -> Unit,
    private val response: Any?,
    private val eventName: String,
    private val request: JsonObject,
    private val socketModel: SocketIOViewModel,
) : () -> Unit {

    override fun invoke() {
        try {
            callback.invoke(response)
        } catch (e: Exception) {
            // An exception thrown by the callback is traced and posted as
            // CancelWaitingTableDispatchFailure rather than escaping the main-thread task.
            e.printTrace()
            runOnMain(
                CancelWaitingTableDispatchFailure(
                    eventName,
                    e,
                    request,
                    response,
                    socketModel
                )
            )
        }
    }

}

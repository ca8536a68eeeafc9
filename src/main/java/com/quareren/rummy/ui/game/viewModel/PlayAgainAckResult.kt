/*
 * Delivers a parsed acknowledgement result to the caller's callback and keeps callback exceptions
 * inside this step.
 */
package com.quareren.rummy.ui.game.viewModel

import com.google.gson.JsonObject
import com.quareren.rummy.base.SocketIOViewModel
import com.quareren.rummy.extensions.printTrace
import com.quareren.rummy.extensions.runOnMain

class PlayAgainAckResult(private val callback: (Any?) -> Unit, private val result: Any?, private val eventName: String, private val request: JsonObject, private val viewModel: SocketIOViewModel) : () -> Unit {
    override fun invoke() {
        try {
            callback.invoke(result)
        } catch (e: Exception) {
            e.printTrace()
            // A throwing callback is traced and then passed, together with the result, to a
            // separate main-thread action instead of propagating further.
            runOnMain(PlayAgainResultCrash(eventName, e, request, result, viewModel))
        }
    }
}

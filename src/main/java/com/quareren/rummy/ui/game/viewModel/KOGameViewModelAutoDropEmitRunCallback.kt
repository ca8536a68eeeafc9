/*
 * Main-thread runnable that delivers the parsed reply r to callback. An Exception thrown by
 * callback is traced and passed on, with the event name, request and reply, as a RunOnMainError
 * posted through runOnMain. Non-Exception throwables are not caught here.
 */
package com.quareren.rummy.ui.game.viewModel

import com.google.gson.JsonObject
import com.quareren.rummy.base.SocketIOViewModel
import com.quareren.rummy.extensions.printTrace
import com.quareren.rummy.extensions.runOnMain

@Suppress("NAME_SHADOWING")
class KOGameViewModelAutoDropEmitRunCallback(
    val callback: (Any?) -> Unit,
    val r: Any?,
    val eventName: String,
    val request: JsonObject,
    val viewModel: SocketIOViewModel): (() -> Unit) {
    override fun invoke() {
        try {
            callback(r)
        } catch (e: Exception) {
            e.printTrace()
            runOnMain(
                KOGameViewModelAutoDropEmitRunOnMainError(
                    eventName,
                    e,
                    request,
                    r,
                    viewModel
                ) )
        }
    }
}

/*
 * Handles the server's acknowledgement of one emitted socket event. It first cancels the pending
 * clearEvent timeout, drops the event from the in-progress set, sets the shared acknowledged flag
 * and logs the ack. It acts on the reply only while the store flow or an activity is running. An
 * empty ack posts a runnable built from the callback. A non-null first argument is logged, parsed
 * with Gson and handed to the callback on the main thread. A parse error or any other exception
 * goes to a failure or error runnable on the main thread instead.
 */
package com.quareren.rummy.ui.game.viewModel

import io.socket.client.Ack as AckCallback
import com.github.salomonbrys.kotson.fromJson
import com.github.salomonbrys.kotson.get
import com.github.salomonbrys.kotson.string
import com.google.gson.JsonObject
import com.quareren.rummy.base.SocketIOViewModel
import com.quareren.rummy.base.currentActivity
import com.quareren.rummy.extensions.frameCrash
import com.quareren.rummy.extensions.gson
import com.quareren.rummy.extensions.isRunning
import com.quareren.rummy.extensions.logUnlimited
import com.quareren.rummy.extensions.printTrace
import com.quareren.rummy.extensions.runOnMain
import com.quareren.rummy.extensions.serverLogger
import com.quareren.rummy.extensions.toJson
import kotlin.jvm.internal.Ref

class CutCardsAckCallback(
    val viewModel: SocketIOViewModel,
    val eventName: String,
    val clearEvent: Runnable,
    val isAckledge: Ref.BooleanRef,
    val request: JsonObject,
    val callback: ((Any?) -> Unit)?,
) : AckCallback {
    override fun call(vararg args: Any?) {
        // Removing the scheduled clearEvent stops the timeout path from running after the reply
        // has already arrived.
        viewModel.eventsInProgress.remove(eventName)
        viewModel.socketIO.socketHandler.removeCallbacks(clearEvent)
        // The BooleanRef is shared with whoever built this callback, so setting it tells them the
        // ack came in.
        isAckledge.element = true
        // Server logging needs a tableId in the request and skips getGameDiscards; a missing
        // gameId is sent as an empty string.
        if (viewModel.hasTableId(request) && eventName != "getGameDiscards") {
            serverLogger(
                "acknowledged event name: $eventName",
                request["data"]["tableId"].string,
                if (viewModel.hasGameId(request)) request["data"]["gameId"].string else ""
            )
        }
        try {
            // Only deliver the response while the store flow or an activity is still alive
            if (viewModel.isStore() || (currentActivity?.isRunning() == true || viewModel.activity?.isRunning() == true)) {
                // An empty args array means no reply body; a null first argument matches neither
                // branch, so nothing is delivered.
                if (args.isEmpty()) {
                    runOnMain(CutCardsCallbackRunnable(callback))
                    // Works on a copy so the token stays out of the log without altering the
                    // request itself.
                    val loggedRequest = request.deepCopy().apply { remove("token") }
                    logUnlimited(
                        "${viewModel.socketIO.name}, ${viewModel.socketIO.socket.id()}, SocketIo:response, $eventName",
                        loggedRequest.toJson()
                    )
                } else if (args[0] != null) {
                    logUnlimited(
                        "${viewModel.socketIO.name}, ${viewModel.socketIO.socket.id()}, SocketIo:response, $eventName",
                        try {
                            args[0].toString()
                        } catch (e: Exception) {
                            e.printTrace()
                            "null"
                        }
                    )
                    try {
                        // The reply is turned into a string and parsed as an untyped value, so the
                        // callback receives Gson's generic maps, lists and primitives.
                        val result: Any = gson.fromJson<Any>(args[0].toString())
                        callback?.let {
                            runOnMain(
                                CutCardsResponseRunnable(
                                    it,
                                    result,
                                    eventName,
                                    request,
                                    viewModel
                                )
                            )
                        }
                    } catch (e: Exception) {
                        e.printTrace()
                        // A parse failure is reported even when callback is null.
                        runOnMain(
                            CutCardsFailureRunnable(
                                eventName,
                                e,
                                request,
                                args,
                                viewModel
                            )
                        )
                    }
                }
            }
        } catch (e: Exception) {
            e.printTrace()
            serverLogger("sending event ${e.frameCrash()}")
            runOnMain(CutCardsErrorRunnable(eventName, e, request, args, viewModel))
        }
    }
}

/*
 * Handles the socket acknowledgement for an event emitted by DropEmitDefaultRunnable. It first
 * marks the event finished by dropping it from eventsInProgress, cancelling the pending clearEvent
 * and setting the shared isAckledge flag. It then picks, on the main thread, what the caller's
 * callback sees. An empty reply goes to DropEmitDefaultResponseRunnable, and a non-null first
 * argument is parsed with Gson and handed to DropEmitDefaultResultRunnable. Parse errors go to the
 * error runnable and other exceptions go to the failure runnable.
 */
package com.quareren.rummy.ui.game.viewModel

import io.socket.client.Ack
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

class DropEmitDefaultAckCallback(
    private val model: SocketIOViewModel,
    private val eventName: String,
    private val clearEvent: Runnable,
    private val isAckledge: Ref.BooleanRef,
    private val request: JsonObject,
    private val callback: ((Any?) -> Unit)?
) : Ack {
    override fun call(vararg args: Any?) {
        model.eventsInProgress.remove(eventName)
        // Removing clearEvent here stops the pending cleanup from firing after the reply has
        // arrived. isAckledge is shared by reference with whoever built this callback, so setting
        // it is visible to them.
        model.socketIO.socketHandler.removeCallbacks(clearEvent)
        isAckledge.element = true
        // Only requests that carry a table id are reported, and getGameDiscards is excluded; the
        // game id is sent as an empty string when absent.
        if (model.hasTableId(request) && eventName != "getGameDiscards") {
            serverLogger(
                "acknowledged event name: $eventName",
                request["data"]["tableId"].string,
                if (model.hasGameId(request)) request["data"]["gameId"].string else ""
            )
        }
        try {
            // The response is dropped when neither the store nor a running activity can take it
            if (!model.isStore && currentActivity?.isRunning != true && model.activity?.isRunning != true)
                return
            // An ack with no arguments still completes the call, and the logged payload is a deep
            // copy of the request, so removing token leaves the original intact.
            if (args.isEmpty()) {
                runOnMain(DropEmitDefaultResponseRunnable(callback))
                logUnlimited("${model.socketIO.name}, ${model.socketIO.socket.id()}, SocketIo:response, $eventName", request.deepCopy().apply { remove("token") }.toJson())
            } else if (args[0] != null) {
                // A null first argument matches neither branch, so no callback or handler runs.
                // The log uses the raw argument's text and falls back to "null" if toString
                // throws.
                logUnlimited(
                    "${model.socketIO.name}, ${model.socketIO.socket.id()}, SocketIo:response, $eventName",
                    try {
                        args[0].toString()
                    } catch (e: Exception) {
                        e.printTrace()
                        "null"
                    }
                )
                try {
                    // Parsing to Any lets Gson choose the shape, so a JSON object becomes a map
                    // and a number becomes a Double; without a callback the parsed value is
                    // dropped.
                    val result = gson.fromJson<Any>(args[0].toString())
                    callback?.let {
                        runOnMain(DropEmitDefaultResultRunnable(it, result, eventName, request, model))
                    }
                } catch (e: Exception) {
                    e.printTrace()
                    // Parse failures take this error path with the raw args, separate from the
                    // outer failure path below.
                    runOnMain(DropEmitDefaultErrorRunnable(eventName, e, request, args, model))
                }
            }
        } catch (e: Exception) {
            // Any other exception in this method, including one thrown while logging, is reported
            // with e.frameCrash and passed to the failure runnable on the main thread.
            serverLogger("sending event ${e.frameCrash}")
            runOnMain(DropEmitDefaultFailureRunnable(eventName, e, request, args, model))
        }
    }
}

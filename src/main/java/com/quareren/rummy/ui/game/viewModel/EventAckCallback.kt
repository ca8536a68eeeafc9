/*
 * Handles the server's acknowledgement for one emitted socket event and passes the first reply
 * argument, parsed as an AnyModel, to the caller's callback on the main thread. Before any check,
 * it removes the event from eventsInProgress, cancels any queued clearEvent post and sets the
 * shared isAcknowledged flag, so these happen even when the reply is ignored.
 */
package com.quareren.rummy.ui.game.viewModel

import com.github.salomonbrys.kotson.fromJson
import com.github.salomonbrys.kotson.get
import com.google.gson.JsonObject
import com.quareren.rummy.base.AnyModel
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

internal class EventAckCallback(
    private val viewModel: SocketIOViewModel,
    private val eventName: String,
    private val clearEvent: Runnable,
    private val isAcknowledged: Ref.BooleanRef,
    private val request: JsonObject,
    private val callback: ((Any?) -> Unit)?
) : io.socket.client.Ack {
    override fun call(args: Array<out Any?>) {
        viewModel.eventsInProgress.remove(eventName)
        // removeCallbacks drops a clearEvent post still queued on the socket handler, so it cannot
        // run after the reply arrives.
        viewModel.socketIO.socketHandler.removeCallbacks(clearEvent)
        // The flag is a Ref passed in by the creator of this callback, so that code can see the
        // ack arrived.
        isAcknowledged.element = true
        // getGameDiscards acks are not sent to the server log, and gameId is logged only when the
        // request has one.
        if (viewModel.hasTableId(request) && eventName != "getGameDiscards") {
            serverLogger("acknowledged event name: $eventName", request["data"]["tableId"], if (viewModel.hasGameId(request)) request["data"]["gameId"] else "")
        }
        try {
            // The response is only handled while the store or an activity is still running.
            if (viewModel.isStore || (currentActivity?.isRunning() == true) || viewModel.activity?.isRunning() == true) {
                // An ack with no arguments still calls the callback with null and logs the
                // request. A null first argument matches neither branch, so the callback is
                // skipped.
                if (args.isEmpty()) {
                    runOnMain(InvokeNullCallback(callback))
                    "${viewModel.socketIO.name}, ${viewModel.socketIO.socket.id()}, SocketIo:response, $eventName".logUnlimited(request.toJson())
                } else if (args[0] != null) {
                    "${viewModel.socketIO.name}, ${viewModel.socketIO.socket.id()}, SocketIo:response, $eventName".logUnlimited(
                        try {
                            // If toString throws, the log shows "null", and the same call below
                            // then fails into the error path.
                            args[0].toString()
                        } catch (e: Exception) {
                            e.printTrace()
                            "null"
                        }
                    )
                    try {
                        // The reply is reparsed from its string form, so args[0] must render as
                        // JSON. Gson errors fall to the catch below.
                        val response = gson.fromJson<AnyModel>(args[0].toString())
                        callback?.let {
                            // A null callback skips this step, but the reply is still parsed and
                            // logged.
                            runOnMain(InvokeCallbackRunnable(it, response, eventName, request, viewModel))
                        }
                    } catch (e: Exception) {
                        e.printTrace()
                        runOnMain(ErrorCallbackRunnable(eventName, e, request, args, viewModel))
                    }
                }
            }
        } catch (e: Exception) {
            // This catch covers failures in the running checks and logging, and it reports the
            // crash frame to the server.
            e.printTrace()
            serverLogger("sending event ${e.frameCrash()}")
            // No error is shown to the user.
            runOnMain { }
        }
    }
}

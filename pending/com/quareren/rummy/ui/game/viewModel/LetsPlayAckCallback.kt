/*
 * Handles the server's acknowledgement of one emitted event. It first clears the event's
 * in-progress entry and its pending clearEvent runnable, and sets the shared isAckledge flag.
 * Then, only while the view model is a store or an activity is running, it parses the first
 * response element as a JsonElement and passes it to the callback through runOnMain. An empty
 * reply gives the callback null, a parse error queues LetsPlayParseFailure and then null, and any
 * other exception goes to the server log and queues LetsPlayOuterFailure.
 */
package com.quareren.rummy.ui.game.viewModel

import com.google.gson.JsonElement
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
import java.lang.reflect.ParameterizedType
import kotlin.jvm.internal.Ref
import jsonpath.JsonPaths
import io.socket.client.Ack as AckCallback
import strings.StringBuilders
import types.TypeUtils

internal class LetsPlayAckCallback(
        private val viewModel: SocketIOViewModel,
        private val eventName: String,
        private val clearEvent: Runnable,
        private val isAckledge: Ref.BooleanRef,
        private val request: JsonObject,
        private val callback: ((Any?) -> Unit)?
) : AckCallback {
    override fun call(response: Array<Any?>) {
        viewModel.eventsInProgress.remove(eventName)
        // Cancels the queued clearEvent so it cannot run for an event that has now been answered.
        viewModel.socketIO.socketHandler.removeCallbacks(clearEvent)
        isAckledge.element = true
        // getGameDiscards is never logged to the server; gameId is sent only when the request has
        // one, otherwise an empty string.
        if (viewModel.hasTableId(request) && eventName != "getGameDiscards") {
            serverLogger(
                "acknowledged event name: $eventName",
                JsonPaths.find(request, "data", "request[\"data\"]", "tableId"),
                if (viewModel.hasGameId(request)) JsonPaths.find(request, "data", "request[\"data\"]", "gameId") else ""
            )
        }
        try {
            // When none of these hold, the reply is dropped and the callback never runs, though
            // the event already counts as acknowledged.
            if (viewModel.isStore || currentActivity?.isRunning() == true || viewModel.activity?.isRunning() == true) {
                if (response.isEmpty()) {
                    runOnMain(LetsPlayNullResultAction(callback))
                    logUnlimited(
                            viewModel.socketIO.name + ", " + viewModel.socketIO.socket.id() + ", SocketIo:response, $eventName",
                            "null"
                    )
                } else {
                    // A null first element gets no log and no callback.
                    if (response[0] != null) {
                        // If toString throws, the log shows "null"; parsing below still calls
                        // toString again.
                        val responseText = try {
                            response[0].toString()
                        } catch (e: java.lang.Exception) {
                            e.printTrace()
                            "null"
                        }
                        logUnlimited(
                                viewModel.socketIO.name + ", " + viewModel.socketIO.socket.id() + ", SocketIo:response, $eventName",
                                responseText
                        )
                        try {
                            // Resolve the type the response is read as
                            val type = LetsPlayResponseType().type
                            // JsonElement yields a plain class, not a ParameterizedType, so the
                            // stripWildcards branch supplies the type given to gson.
                            val rawType = if (type is ParameterizedType && TypeUtils.isWildcard(type)) type.rawType else TypeUtils.stripWildcards(type)
                            val parsed = gson.fromJson<JsonElement>(response[0].toString(), rawType)
                            if (callback != null) {
                                runOnMain(LetsPlayDeliverAction(callback, parsed, eventName, request, viewModel))
                            }
                        } catch (e: java.lang.Exception) {
                            e.printTrace()
                            // Queued before the null callback below.
                            runOnMain(LetsPlayParseFailure(eventName, e, request, response, viewModel))
                            runOnMain { callback?.invoke(null) }
                        }
                    }
                }
            }
        } catch (e: java.lang.Exception) {
            val crash = StringBuilders.startWith(e, "sending event ").append(e.frameCrash()).toString()
            serverLogger(crash)
            runOnMain(LetsPlayOuterFailure(eventName, e, request, response, viewModel))
        }
    }
}

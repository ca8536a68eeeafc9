/*
 * Acknowledgement for a socket event whose reply is a ReconnectGame. On every call it first marks
 * the event finished. It removes the event from eventsInProgress, cancels the scheduled clearEvent
 * on the socket handler and sets the shared acknowledged flag. Then, if an activity is running or
 * the view model is a store, it parses the first reply argument into a ReconnectGame. The result
 * goes to the optional callback on the main thread. An empty reply, or a reply that fails to
 * parse, gives the callback null.
 */
package com.quareren.rummy.ui.game.viewModel

import com.github.salomonbrys.kotson.get
import com.google.gson.JsonObject
import com.google.gson.reflect.TypeToken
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
import com.quareren.rummy.ui.game.model.ReconnectGame
import java.lang.reflect.ParameterizedType
import kotlin.jvm.internal.Ref
import io.socket.client.Ack as AckCallback
import types.TypeUtils

class RestoreGameStateAckCallback(
    val viewModel: SocketIOViewModel,
    val eventName: String,
    val clearEvent: Runnable,
    val acknowledged: Ref.BooleanRef,
    val request: JsonObject,
    val callback: ((Any?) -> Unit)?
) : AckCallback {
    override fun call(args: Array<Any?>) {
        // These steps run before the activity check, so a reply that is later skipped still counts
        // as acknowledged and clearEvent will not fire.
        viewModel.eventsInProgress.remove(eventName)
        viewModel.socketIO.socketHandler.removeCallbacks(clearEvent)
        acknowledged.element = true
        // This uses the same filter as the send side: only requests with a table id, and never
        // "getGameDiscards".
        if (viewModel.hasTableId(request) && eventName != "getGameDiscards") {
            serverLogger(
                "acknowledged event name: $eventName",
                request["data"]["tableId"].asString,
                if (viewModel.hasGameId(request)) request["data"]["gameId"].asString else ""
            )
        }
        try {
            // Skip the response when no activity is running, unless the view model is a store
            if (!viewModel.isStore) {
                // The method returns only when neither currentActivity nor viewModel.activity is
                // running.
                if (currentActivity?.isRunning() != true) {
                    if (viewModel.activity?.isRunning() != true) {
                        return
                    }
                }
            }
            // With no arguments the callback gets null. The request is logged from a deep copy
            // with "token" removed, so the original request keeps its token.
            if (args.isEmpty()) {
                runOnMain {
                    callback?.invoke(null)
                }
                logUnlimited(
                    "${viewModel.socketIO.name}, ${viewModel.socketIO.socket.id()}, SocketIo:response, $eventName",
                    request.deepCopy().apply { remove("token") }.toJson()
                )
            } else if (args[0] != null) {
                // This branch runs only for a non-null first argument. A null first argument
                // invokes no callback at all.
                logUnlimited(
                    "${viewModel.socketIO.name}, ${viewModel.socketIO.socket.id()}, SocketIo:response, $eventName",
                    try {
                        args[0].toString()
                    } catch (e: Exception) {
                        printTrace(e)
                        "null"
                    }
                )
                try {
                    // ReconnectGame is not a ParameterizedType, so the else branch gives the type
                    // for Gson.
                    val type = object : TypeToken<ReconnectGame>() {}.type
                    val rawType = if (type is ParameterizedType && TypeUtils.isWildcard(type)) {
                        type.rawType
                    } else {
                        TypeUtils.removeTypeWildcards(type)
                    }
                    // The response is parsed from its string form. If parsing fails, a trace is
                    // printed and the callback gets null.
                    val reconnectGame: ReconnectGame = gson.fromJson(args[0].toString(), rawType)
                    callback?.let { resultCallback ->
                        runOnMain {
                            try {
                                // An exception thrown by the callback is caught and traced here,
                                // so it does not reach the outer handlers.
                                resultCallback.invoke(reconnectGame)
                            } catch (e: Exception) {
                                printTrace(e)
                                runOnMain { }
                            }
                        }
                    }
                } catch (e: Exception) {
                    printTrace(e)
                    runOnMain { callback?.invoke(null) }
                }
            }
        } catch (e: Exception) {
            // Any exception not caught inside is reported to the server logger with its message
            // and frameCrash output.
            serverLogger("sending event ${e.message}${frameCrash(e)}")
            runOnMain { }
        }
    }
}

/*
 * Acknowledgement handler for a socket.io emit. Each call clears the event's in-progress state,
 * cancels the pending clearEvent runnable and sets the shared isAckledge flag. It then drops the
 * response unless the view model is a store or an activity is running. A kept response is logged
 * and passed to callback on the main thread: null for an empty reply, otherwise the first argument
 * parsed by Gson into AnyModel.
 */
package com.quareren.rummy.ui.game.viewModel

import com.google.gson.JsonObject
import com.google.gson.reflect.TypeToken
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
import json.JsonPaths
import io.socket.client.Ack as AckCallback
import strings.StringBuilders
import types.TypeUtils
import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type
import kotlin.jvm.internal.Ref

class SocketAckHandler37(
    val viewModel: SocketIOViewModel,
    val eventName: String,
    val clearEvent: Runnable,
    val isAckledge: Ref.BooleanRef,
    val request: JsonObject,
    val callback: ((Any?) -> Unit)?
) : AckCallback {

    override fun call(vararg args: Any?) {
        // This runs before the activity check, so the event is cleared even when the response is
        // later dropped.
        viewModel.eventsInProgress.remove(eventName)
        viewModel.socketIO.socketHandler.removeCallbacks(clearEvent)
        isAckledge.element = true
        // The acknowledgement is reported only when the request has a table id and the event is
        // not exactly getGameDiscards; gameId falls back to an empty string.
        if (viewModel.hasTableId(request) && !eventName.equals(
                "getGameDiscards",
                ignoreCase = false
            )
        ) {
            serverLogger(
                "acknowledged event name: $eventName",
                JsonPaths.getPath(request, "data", "request[\"data\"]", "tableId"),
                if (viewModel.hasGameId(request)) JsonPaths.getPath(
                    request,
                    "data",
                    "request[\"data\"]",
                    "gameId"
                ) else ""
            )
        }
        try {
            // Outside the store, the response is only handled while an activity is running
            if (!viewModel.isStore) {
                val runningActivity = currentActivity
                // It is enough for either the global currentActivity or the view model's own
                // activity to be running.
                if (!(runningActivity != null && isRunning(runningActivity))) {
                    val activity = viewModel.activity
                    if (!(activity != null && isRunning(activity))) return
                }
            }
            // With no arguments the callback still receives null, and the request is logged
            // because there is no response to show.
            if (args.isEmpty()) {
                runOnMain {
                    if (callback != null) {
                        callback.invoke(null)
                    }
                }

                logUnlimited(
                    "${viewModel.socketIO.name}, ${viewModel.socketIO.socket.id()}, SocketIo:response, $eventName",
                    request.toJson()
                )
            } else if (args[0] != null) {

                // A null first argument falls through with no log and no callback; if toString
                // fails, the log shows "null".
                logUnlimited(
                    "${viewModel.socketIO.name}, ${viewModel.socketIO.socket.id()}, SocketIo:response, $eventName",
                    try {
                        args[0].toString()

                    } catch (ex: java.lang.Exception) {
                        ex.printTrace()
                        "null"

                    }
                )
                try {
                    val json: String = args[0].toString()
                    // AnyModel is written without type arguments, so this type is not a
                    // ParameterizedType and TypeUtils.toRawClass supplies ty.
                    val type = object : TypeToken<AnyModel?>() {}.type
                    // Resolve the concrete type to deserialize the response into
                    val ty: Type =
                        if (type is ParameterizedType && TypeUtils.isParameterized(
                                type
                            )
                        ) type.rawType else TypeUtils.toRawClass(type)
                    // Malformed JSON makes fromJson throw; the catch below prints it and the
                    // callback is not called.
                    val res: Any = gson.fromJson(json, ty)

                    if (callback != null) {
                        // Exceptions thrown by the callback are printed, not propagated.
                        runOnMain {
                            try {
                                callback.invoke(res)
                            } catch (ex: java.lang.Exception) {
                                ex.printTrace()
                                runOnMain { }
                            }
                        }
                    }
                } catch (ex: Exception) {
                    ex.printTrace()
                    runOnMain { }

                }
            }
        } catch (e: Exception) {
            // Failures in the activity check or logging are reported to serverLogger with
            // frameCrash details.
            serverLogger(
                StringBuilders.forException(e, "sending event ")
                    .append(e.frameCrash()).toString()
            )
            runOnMain { }
        }
    }

}

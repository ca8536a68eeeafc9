/*
 * Socket.io acknowledgement handler whose response is parsed into JoinTable. Each call first
 * removes the event from eventsInProgress, cancels the pending clearEvent on socketHandler and
 * sets isAckledge. These steps run before any early return. The response is then dropped unless
 * the view model is a store or an activity is running. Otherwise it is logged and handed to
 * callback on the main thread, as null for an empty reply or as the parsed first argument.
 */
package com.quareren.rummy.ui.game.viewModel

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
import com.quareren.rummy.ui.game.model.JoinTable
import json.JsonPaths
import io.socket.client.Ack as AckCallback
import strings.StringBuilders
import types.TypeUtils
import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type
import kotlin.jvm.internal.Ref

class SocketAckHandler38(
    val viewModel: SocketIOViewModel,
    val eventName: String,
    val clearEvent: Runnable,
    val isAckledge: Ref.BooleanRef,
    val request: JsonObject,
    val callback: ((Any?) -> Unit)?
) : AckCallback {

    override fun call(vararg args: Any?) {
        // This is cleared before the activity check, so a dropped response still ends the
        // in-progress state.
        viewModel.eventsInProgress.remove(eventName)
        viewModel.socketIO.socketHandler.removeCallbacks(clearEvent)
        isAckledge.element = true
        // The acknowledgement is sent to serverLogger only for requests carrying a table id, and
        // never for an event named exactly getGameDiscards; a missing gameId becomes an empty
        // string.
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
                // Processing continues if either currentActivity or viewModel.activity is running.
                if (!(runningActivity != null && isRunning(runningActivity))) {
                    val activity = viewModel.activity
                    if (!(activity != null && isRunning(activity))) return
                }
            }
            // An empty reply still calls callback with null; the request is logged in place of a
            // response.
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

                // Only a non-null first argument reaches here, and a null one gets neither log nor
                // callback; a toString failure is logged as "null".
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
                    // JoinTable has no type arguments here, so the else branch below derives ty
                    // with TypeUtils.toRawClass.
                    val type = object : TypeToken<JoinTable?>() {}.type
                    // Resolve the concrete type to deserialize the response into
                    val ty: Type =
                        if (type is ParameterizedType && TypeUtils.isParameterized(
                                type
                            )
                        ) type.rawType else TypeUtils.toRawClass(type)
                    // A parse failure throws here and is printed by the catch below, skipping the
                    // callback.
                    val res: Any = gson.fromJson(json, ty)

                    if (callback != null) {
                        // The callback runs on the main thread, and any Exception it throws is
                        // printed instead of escaping.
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
            // Exceptions from the activity check or logging reach serverLogger with frameCrash
            // details appended.
            serverLogger(
                StringBuilders.forException(e, "sending event ")
                    .append(e.frameCrash()).toString()
            )
            runOnMain { }
        }
    }

}

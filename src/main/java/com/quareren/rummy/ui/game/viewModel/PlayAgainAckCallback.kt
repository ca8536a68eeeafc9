/*
 * Handles the server's acknowledgement of an emitted socket event. It clears the pending-event
 * bookkeeping, logs the response, parses the first argument into AnyModel and hands the result to
 * the caller's callback on the main thread. Parse errors and unexpected errors are sent to
 * separate main-thread actions.
 */
package com.quareren.rummy.ui.game.viewModel

import io.socket.client.Ack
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
import java.lang.reflect.ParameterizedType
import kotlin.jvm.internal.Ref
import gsontypes.isList
import gsontypes.unwrap

class PlayAgainAckCallback(private val viewModel: SocketIOViewModel, private val eventName: String, private val clearEvent: Runnable, private val isAcknowledged: Ref.BooleanRef, private val request: JsonObject, private val callback: ((Any?) -> Unit)?) : Ack {
    override fun call(vararg args: Any?) {
        // These three steps run before any check or parse. So even when the screen is gone or
        // parsing fails, the event is no longer in progress, its pending clearEvent is cancelled
        // on the socket handler, and the shared flag tells the sender that an acknowledgement
        // arrived.
        viewModel.eventsInProgress.remove(eventName)
        viewModel.socketIO.socketHandler.removeCallbacks(clearEvent)
        isAcknowledged.element = true
        // The server log gets an entry only for requests that carry a table id, and never for
        // getGameDiscards; the gameId is sent when present, otherwise an empty string.
        if (viewModel.hasTableId(request)) {
            if (eventName != "getGameDiscards") {
                serverLogger("acknowledged event name: $eventName", request["data"]["tableId"], if (viewModel.hasGameId(request)) request["data"]["gameId"] else "")
            }
        }
        try {
            // The response is processed only for a store view model or while an activity is
            // running; otherwise it is dropped without calling the callback.
            if (viewModel.isStore || (currentActivity?.isRunning == true || viewModel.activity?.isRunning == true)) {
                if (args.isEmpty()) {
                    // An acknowledgement with no arguments still completes the caller, with a null
                    // result.
                    runOnMain( PlayAgainNotifyAction( callback))
                     "${viewModel.socketIO.name}, ${viewModel.socketIO.socket.id()}, SocketIo:response, $eventName".logUnlimited(request.toJson())
                } else if (args[0] != null) {
                     "${viewModel.socketIO.name}, ${viewModel.socketIO.socket.id()}, SocketIo:response, $eventName".logUnlimited (try {
                        "${args[0]}"
                    } catch (e: Exception) {
                        // If converting the argument to text throws, the string "null" is logged
                        // instead.
                        e.printTrace()
                        "null"
                    })
                    try {
                        // Wildcard parameterized types are read by their raw type
                        val type = PlayAgainAnyModelToken().type
                        // For example, a List<X> token is read as plain List, and any other type
                        // is unwrapped first.
                        val rawType = if (type is ParameterizedType && type.isList()) type.rawType else type.unwrap()
                        val result = gson.fromJson<AnyModel>("${args[0]}", rawType)
                        // PlayAgainAckResult wraps the callback, so an exception thrown by the
                        // callback does not reach the catch below.
                        callback?.let { runOnMain( PlayAgainAckResult( it, result, eventName, request, viewModel)) }
                    } catch (e: Exception) {
                        e.printTrace()
                        runOnMain( PlayAgainAckFailure( eventName, e, request, args, viewModel))
                    }
                }
            } else {
                return
            }
        } catch (e: Exception) {
            e.printTrace()
            serverLogger("sending event ${e.frameCrash()}")
            runOnMain( PlayAgainAckCrash( eventName, e, request, args, viewModel))
        }
    }
}

package com.quareren.rummy.ui.game.viewModel

import io.socket.client.Ack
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
import java.lang.reflect.ParameterizedType
import kotlin.jvm.internal.Ref
import gsontypes.isList
import gsontypes.unwrap

/**
 * Handles the server acknowledgement for an event emitted with this request, and forwards the
 * parsed reply to the callback on the main thread.
 */
class PickCardAckCallback(private val viewModel: SocketIOViewModel, private val eventName: String, private val clearEvent: Runnable, private val isAcknowledged: Ref.BooleanRef, private val request: JsonObject, private val callback: ((Any?) -> Unit)?) : Ack {
    override fun call(vararg args: Any?) {
        // The in-progress mark, the posted clearEvent and the flag are reset first, before any
        // check below, so they are cleared even when delivery is skipped.
        viewModel.eventsInProgress.remove(eventName)
        viewModel.socketIO.socketHandler.removeCallbacks(clearEvent)
        // Shared with the emitter through the Ref, so other holders see the acknowledgement.
        isAcknowledged.element = true
        if (viewModel.hasTableId(request)) {
            // getGameDiscards acknowledgements are never sent to the server log.
            if (eventName != "getGameDiscards") {
                serverLogger("acknowledged event name: " + eventName, request["data"]["tableId"], if (viewModel.hasGameId(request)) request["data"]["gameId"] else "")
            }
        }
        try {
            // Delivery happens only in store mode or while an activity is running; otherwise the
            // callback is never invoked.
            if (viewModel.isStore || (currentActivity?.isRunning == true || viewModel.activity?.isRunning == true)) {
                // An acknowledgement with no arguments reaches the callback as null.
                if (args.isEmpty()) {
                    runOnMain(PickCardNotifyAction(callback))
                     "${viewModel.socketIO.name}, ${viewModel.socketIO.socket.id()}, SocketIo:response, $eventName".logUnlimited(request.toJson())
                } else if (args[0] != null) {
                     "${viewModel.socketIO.name}, ${viewModel.socketIO.socket.id()}, SocketIo:response, $eventName".logUnlimited (try {
                        "${args[0]}"
                    } catch (e: Exception) {
                        // If the text cannot be built, the literal "null" is logged.
                        e.printTrace()
                        "null"
                    })
                    try {
                        // Wildcard parameterized types are read by their raw type
                        val type = object : TypeToken<Any>() {}.type
                        // Only the type is resolved here; the payload is parsed from the text form
                        // of args[0].
                        val rawType = if (type is ParameterizedType && type.isList()) type.rawType else type.unwrap()
                        val result = gson.fromJson<Any>("${args[0]}", rawType)
                        // With no callback, the parsed result is dropped.
                        callback?.let { runOnMain( PickCardAckResult(it, result, eventName, request, viewModel) ) }
                    } catch (e: Exception) {
                        e.printTrace()
                        // Parse errors do not reach the outer catch; they go to the failure
                        // handler instead.
                        runOnMain(PickCardAckFailure(eventName, e, request, args, viewModel))
                    }
                }
            } else {
                return
            }
        } catch (e: Exception) {
            // Errors in the checks or logging above end up here.
            e.printTrace()
            serverLogger("sending event ${e.frameCrash()}")
            runOnMain(PickCardAckCrash(eventName, e, request, args, viewModel))
        }
    }
}

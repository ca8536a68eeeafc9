/*
 * Handles the server's acknowledgement of an emitted event. It first clears the event's
 * in-progress and pending-clear state. Then, only while the model is a store or an activity is
 * running, it does one of two things. For an empty ack it calls the callback with null; otherwise
 * it parses the first argument into a JsonElement and hands that over. Every callback and error
 * path is wrapped in a small Function0 class and passed to runOnMain.
 */
package com.quareren.rummy.ui.game.viewModel

import com.github.salomonbrys.kotson.get
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.quareren.rummy.base.SocketIOViewModel
import com.quareren.rummy.base.currentActivity
import com.quareren.rummy.extensions.frameCrash
import com.quareren.rummy.extensions.getGson
import com.quareren.rummy.extensions.isRunning
import com.quareren.rummy.extensions.logUnlimited
import com.quareren.rummy.extensions.printTrace
import com.quareren.rummy.extensions.runOnMain
import com.quareren.rummy.extensions.serverLogger
import com.quareren.rummy.extensions.toJson
import io.socket.client.Ack as AckCallback
import types.TypeUtils
import java.lang.reflect.ParameterizedType
import kotlin.jvm.internal.Ref

class IncreaseTimerAckCallback(private val model: SocketIOViewModel, private val eventName: String, private val clearEvent: Runnable,
    private val isAckledge : Ref.BooleanRef, private val request : JsonObject, private val callback: ((Any?)->Unit)?) : AckCallback {

    override fun call(args: Array<Any?>) {
        // This bookkeeping runs before any check. The event leaves eventsInProgress, its
        // clearEvent is dropped from socketHandler, and isAckledge becomes true even when no
        // screen is running.
        model.eventsInProgress.remove(eventName);
        model.socketIO.socketHandler.removeCallbacks(clearEvent)
        isAckledge.element = true
        if (model.hasTableId(request) && eventName != "getGameDiscards") {
            serverLogger(
                "acknowledged event name: ${eventName}", request["data"]["tableId"],
                if (model.hasGameId(request)) request["data"]["gameId"] else ""
            )
        }
        var result : Any? = null
        try {
            // If neither the store flag nor a running activity holds, the ack produces no callback
            // and no error lambda.
            if (model.isStore
                ||(currentActivity?.isRunning() == true)
                ||(model.activity?.isRunning() == true)
            ) {
                // An ack with no arguments still calls the callback with null. The logged request
                // is a deep copy, so removing its token leaves request unchanged. A non-empty ack
                // whose first element is null matches neither branch.
                if (args.isEmpty()) {
                    runOnMain(IncreaseTimerCallbackLambda(callback))
                    logUnlimited("${model.socketIO.name}, ${model.socketIO.socket.id()}, SocketIo:response, ${eventName}", "${request.deepCopy().apply { remove("token") }.toJson()}")
                } else if (args[0] != null) {
                    logUnlimited("${model.socketIO.name}, ${model.socketIO.socket.id()}, SocketIo:response, ${eventName}", "${try{args[0].toString()}catch (e : Exception){printTrace(e); "null"}}")
                    try {
                        val type = IncreaseTimerResponseToken().type
                        // Wildcard parameterized types are resolved to their raw type
                        val rawType = if (type is ParameterizedType && TypeUtils.isWildcard(type)) type.rawType else TypeUtils.removeTypeWildcards(type)
                        // args[0] is parsed from its text, so a payload like {"ok":true} becomes a
                        // JsonObject. Any parse failure goes to the parse-error lambda instead of
                        // the callback.
                        result = getGson().fromJson<JsonElement>(args[0].toString(), rawType)
                        if (callback!=null) runOnMain(IncreaseTimerResultLambda(callback, result, eventName, request, model))
                    } catch (ex : Exception) {
                        printTrace(ex)
                        runOnMain(IncreaseTimerParseErrorLambda(eventName, ex, request, args, model))
                    }

                }
            }
        } catch (ex : Exception) {
            // Exceptions thrown by the checks and logging above end here, apart from parse errors
            // caught inside.
            serverLogger("sending event ${ex.frameCrash()}")
            runOnMain(IncreaseTimerSendErrorLambda(eventName, ex, request, args, model))

        }
    }
}

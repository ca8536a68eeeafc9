/*
 * Handles the socket acknowledgement for an emitted event. It clears the event from
 * eventsInProgress, removes the pending clearEvent runnable from the socket handler, sets
 * isAckledge, and logs acknowledged events that carry a tableId, except getGameDiscards. The
 * response is dropped when the view model is not a store and neither the current nor the owning
 * activity is running. An empty reply posts the callback with null to the main thread. Otherwise
 * the first argument is logged, parsed by Gson into BaseModel, and handed to the callback on the
 * main thread. Parse and handler errors are printed and passed to no-op failure handlers.
 */
package com.quareren.rummy.ui.game.viewModel

import com.github.salomonbrys.kotson.get
import com.google.gson.JsonObject
import com.quareren.rummy.base.BaseModel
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
import io.socket.client.Ack
import kotlin.jvm.internal.Ref

class autoDropAckListener(val viewModel: SocketIOViewModel, val eventName: String, val clearEvent: Runnable, val isAckledge: Ref.BooleanRef, val request: JsonObject, val callback: ((Any?) -> Unit)?) : Ack {
    override fun call(vararg args: Any?) {
        viewModel.eventsInProgress.remove(eventName)
        // Removing clearEvent here keeps a pending post of it from running after the
        // acknowledgement has arrived.
        viewModel.socketIO.socketHandler.removeCallbacks(clearEvent)
        isAckledge.element = true
        // When the request has no gameId, an empty string is logged in its place.
        if (viewModel.hasTableId(request) && eventName != "getGameDiscards") {
            serverLogger("acknowledged event name: $eventName", request["data"]["tableId"].asString, if (viewModel.hasGameId(request)) request["data"]["gameId"].asString else "")
        }

        try {
            // Skip the response when neither the current nor the owning activity is running.
            if (!viewModel.isStore && currentActivity?.let { isRunning(it) } != true && viewModel.activity?.let { isRunning(it) } != true) {
                return
            }
            // An empty acknowledgement still calls the callback with null, and the original
            // request is logged in place of a response.
            if (args.isEmpty()) {
                runOnMain(autoDropCallbackInvoke(callback))
                logUnlimited(viewModel.socketIO.name + ", " + viewModel.socketIO.socket.id() + ", SocketIo:response, " + eventName, request.toJson())
            } else {
                // A null first argument is neither logged nor parsed, so the callback is never
                // called.
                if (args[0] != null) {
                    logUnlimited(viewModel.socketIO.name + ", " + viewModel.socketIO.socket.id() + ", SocketIo:response, " + eventName, try { args[0].toString() } catch (e: Exception) {
                        e.printTrace()
                        "null"
                    })
                    try {
                        val json: BaseModel = gson.fromJson(args[0].toString(), autoDropBaseModelType.type)

                        // With no callback the payload is still parsed, so malformed JSON still
                        // reaches autoDropParseFailure.
                        if (callback != null)
                            runOnMain(autoDropInvokeCallback(callback,json,eventName,request,viewModel))

                    } catch (e: Exception) {
                        e.printTrace()
                        runOnMain(autoDropParseFailure(eventName, e, request, args, viewModel))
                    }

                }
            }
        } catch (e: Exception) {
            e.printTrace()
            serverLogger("sending event " + frameCrash(e))
            runOnMain(autoDropHandlerFailure(eventName, e, request, args, viewModel))
        }
    }
}

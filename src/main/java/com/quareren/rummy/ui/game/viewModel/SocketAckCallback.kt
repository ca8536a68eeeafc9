/*
 * Handles the Socket.IO acknowledgement for an emitted event. It removes the event from the view
 * model's in-progress set, cancels the pending clearEvent runnable and sets the shared BooleanRef
 * to mark the ack as received. Acks for requests with a table id are then sent to the server
 * logger. Only when the view model is a store or an activity is running does it parse the first
 * argument with Gson into AnyModel and pass it to the callback on the main thread. Exceptions from
 * parsing or the callback are printed and not rethrown.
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
import io.socket.client.Ack
import kotlin.jvm.internal.Ref

class SocketAckCallback(
    private val viewModel: SocketIOViewModel,
    private val eventName: String,
    private val clearEvent: Runnable,
    private val isAckledge: Ref.BooleanRef,
    private val request: JsonObject,
    private val callback: ((Any?) -> Unit)?
) : Ack {

    override fun call(vararg args: Any?) {
        // Clearing progress and the scheduled clearEvent first means the timeout cannot fire after
        // this ack has arrived.
        viewModel.eventsInProgress.remove(eventName)
        viewModel.socketIO.socketHandler.removeCallbacks(clearEvent)
        // The emitting code holds this same BooleanRef, so setting it here makes the ack visible
        // there.
        isAckledge.element = true
        // getGameDiscards acks are not server-logged; gameId is added only when the request
        // carries one.
        if (viewModel.hasTableId(request) && eventName != "getGameDiscards") {
            serverLogger(
                "acknowledged event name: $eventName",
                request["data"].asJsonObject["tableId"].asString,
                if (viewModel.hasGameId(request))
                    request["data"].asJsonObject["gameId"].asString
                else ""
            )
        }
        try {
            // If none of these conditions holds, the ack is dropped and the callback never runs.
            if (viewModel.isStore || (currentActivity?.isRunning() ?: false) || (viewModel.activity?.isRunning() ?: false)) {
                // An empty argument list still calls the callback, with null, and logs the request
                // instead of a response.
                if (args.isEmpty()) {
                    runOnMain { callback?.invoke(null) }
                    logUnlimited(
                        "${viewModel.socketIO.name}, ${viewModel.socketIO.socket.id()}, SocketIo:response, $eventName",
                        request.toJson()
                    )
                } else {
                    // A null first argument skips both the response log and the callback.
                    if (args[0] != null) {
                        logUnlimited(
                            "${viewModel.socketIO.name}, ${viewModel.socketIO.socket.id()}, SocketIo:response, $eventName",
                            try {
                                args[0].toString()
                            } catch (ex: Exception) {
                                ex.printTrace()
                                "null"
                            }
                        )

                        try {
                            // Parsing runs on the ack thread; only the callback call is posted to
                            // the main thread.
                            val data: AnyModel = gson.fromJson(args[0].toString(), object : TypeToken<AnyModel>() {}.type)
                            callback?.let {
                                runOnMain {
                                    try {
                                        it.invoke(data)
                                    } catch (ex: Exception) {
                                        ex.printTrace()
                                        runOnMain {

                                        }
                                    }
                                }
                            }
                        } catch (ex: Exception) {
                            ex.printTrace()
                            runOnMain {

                            }
                        }
                    }
                }
            }
        } catch (ex: Exception) {
            // Exceptions not caught by the inner handlers, such as from the activity checks or
            // logging, are reported to the server with frame details.
            val stringBuilder = StringBuilder()
            stringBuilder.append("sending event ")
            stringBuilder.append(ex.frameCrash())
            serverLogger(stringBuilder.toString())
            runOnMain {

            }
        }
    }
}

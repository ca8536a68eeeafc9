/*
 * Sends one socket event carrying the caller's data, the saved login token and a language string,
 * and passes the server's acknowledgement to an optional callback on the main thread. run builds,
 * logs and emits the request. Its Ack lambda then removes the event from the view model's
 * in-progress set, cancels clearEvent on the socket handler and sets the shared isAckledge flag,
 * before parsing the first ack argument into an AnyModel.
 */
package com.quareren.rummy.ui.game.viewModel

import com.github.salomonbrys.kotson.fromJson
import com.github.salomonbrys.kotson.get
import com.github.salomonbrys.kotson.jsonObject
import com.github.salomonbrys.kotson.string
import com.google.gson.JsonElement
import com.quareren.rummy.MyApplication
import com.quareren.rummy.base.AnyModel
import com.quareren.rummy.base.SocketIOViewModel
import com.quareren.rummy.base.currentActivity
import com.quareren.rummy.extensions.*
import io.socket.client.Ack
import kotlin.jvm.internal.Ref

/**
 * isAckledge is a shared mutable flag, so any code holding the same Ref sees true once the ack
 * arrives; clearEvent is only cancelled here, never run.
 */
class PickCardEmitRunnable(
    private val data: Any?,
    private val viewModel: SocketIOViewModel,
    private val eventName: String,
    private val clearEvent: Runnable,
    private val isAckledge: Ref.BooleanRef,
    private val callback: ((AnyModel?) -> Unit)?,
) : Runnable {
    override fun run() {
        // With no saved loginInfo, loginInfo is null and the request's token is null instead of
        // throwing.
        val loginInfo = MyApplication.sharedPreferences.getString("loginInfo", null)?.let {
            gson.fromJson<JsonElement>(it)
        }
        val request = jsonObject(
            "token" to loginInfo?.let { it["token"].string },
            "data" to data.toJsonTree(),
            "accept_language" to retrieveString("ENGLISH")
        )
        // The logged copy has token removed, while the emitted request still carries it.
        logUnlimited("${viewModel.socketIO.socket.id()}, SocketIo, $eventName", request.deepCopy().apply { remove("token") }.toJson())
        // Server logging needs a tableId in data; gameId is sent only when present, otherwise an
        // empty string, and getGameDiscards is never server-logged.
        if (viewModel.hasTableId(request) && eventName != "getGameDiscards") {
            serverLogger(
                "sending event name: $eventName value: ${request["data"]}",
                request["data"]["tableId"].string,
                if (viewModel.hasGameId(request)) request["data"]["gameId"].string else ""
            )
        }

        viewModel.socketIO.socket.emit(eventName, request.toJson(), Ack { args ->
            viewModel.eventsInProgress.remove(eventName)
            // Removing clearEvent from socketHandler stops it from running after the reply has
            // already come back.
            viewModel.socketIO.socketHandler.removeCallbacks(clearEvent)
            isAckledge.element = true
            if (viewModel.hasTableId(request) && eventName != "getGameDiscards") {
                serverLogger(
                    "acknowledged event name: $eventName",
                    request["data"]["tableId"].string,
                    if (viewModel.hasGameId(request)) request["data"]["gameId"].string else ""
                )
            }
            try {
                // The reply is delivered only if the view model is a store or either activity
                // reports running; otherwise the callback is never called.
                if (viewModel.isStore || currentActivity?.isRunning == true || viewModel.activity?.isRunning == true) {
                    // An ack with no arguments still calls the callback, with null.
                    if (args.isEmpty()) {
                        runOnMain {
                            callback?.invoke(
                                null
                            )
                        }
                        logUnlimited(
                            "${viewModel.socketIO.name}, ${viewModel.socketIO.socket.id()}, SocketIo:response, $eventName",
                            request.deepCopy().apply { remove("token") }.toJson()
                        )

                    } else {
                        // A null first argument gets no response log and no callback.
                        if (args[0] != null) {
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
                                // If parsing fails, the trace is printed and the callback gets
                                // null.
                                val response = gson.fromJson<AnyModel>(args[0].toString())
                                callback?.let {
                                    runOnMain {
                                        // A throwing callback only prints a trace, so it cannot
                                        // break the rest of the ack handling.
                                        try {
                                            it(response)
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
                    }
                }
            } catch (e: Exception) {
                // Any other failure in the ack path goes to the server log, followed by
                // e.frameCrash().
                serverLogger("${e.message}sending event ${e.frameCrash()}")
                runOnMain { }
            }
        })
    }

}

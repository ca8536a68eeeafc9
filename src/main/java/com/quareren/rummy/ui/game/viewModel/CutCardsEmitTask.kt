/*
 * Emits one socket event with acknowledgement. The request wraps the token from the stored login
 * info, the payload and a language string. It is logged, and it is also sent to the server logger
 * when it carries a table id. The ack handler clears the event's in-progress entry and cancels the
 * pending clearEvent runnable. It then sets isAckledge so the scheduling code can tell an ack
 * arrived. Only then does it parse the first ack argument as JSON and hand it to the callback on
 * the main thread.
 */
package com.quareren.rummy.ui.game.viewModel

import com.github.salomonbrys.kotson.fromJson
import com.github.salomonbrys.kotson.get
import com.github.salomonbrys.kotson.jsonObject
import com.github.salomonbrys.kotson.string
import com.google.gson.JsonElement
import com.quareren.rummy.MyApplication
import com.quareren.rummy.base.SocketIOViewModel
import com.quareren.rummy.base.currentActivity
import com.quareren.rummy.extensions.frameCrash
import com.quareren.rummy.extensions.gson
import com.quareren.rummy.extensions.isRunning
import com.quareren.rummy.extensions.logUnlimited
import com.quareren.rummy.extensions.printTrace
import com.quareren.rummy.extensions.retrieveString
import com.quareren.rummy.extensions.runOnMain
import com.quareren.rummy.extensions.serverLogger
import com.quareren.rummy.extensions.toJson
import com.quareren.rummy.extensions.toJsonTree
import io.socket.client.Ack
import kotlin.jvm.internal.Ref

internal class CutCardsEmitTask(
    private val data: Any,
    private val viewModel: SocketIOViewModel,
    private val eventName: String,
    private val clearEvent: Runnable,
    private val isAckledge: Ref.BooleanRef,
    private val callback: ((Any?) -> Unit)?
) : Runnable {

    override fun run() {
        // create a request
        val loginInfo = MyApplication.sharedPreferences.getString("loginInfo", null)
            ?.let { gson.fromJson<JsonElement>(it) }
        val request = jsonObject(
            Pair("token", loginInfo?.let { it["token"].string }),
            Pair("data", data.toJsonTree()),
            Pair("accept_language", retrieveString("ENGLISH"))
        )
        logUnlimited(
            "${viewModel.socketIO.socket.id()}, SocketIo, $eventName",
            request.toJson()
        )
        // "getGameDiscards" is never sent to the server logger. The game id falls back to an empty
        // string when the payload has none.
        if (viewModel.hasTableId(request) && eventName != "getGameDiscards") {
            serverLogger(
                "sending event name: $eventName value: ${request["data"]}",
                request["data"]["tableId"].toString(),
                if (viewModel.hasGameId(request)) request["data"]["gameId"].toString() else ""
            )
        }

        viewModel.socketIO.socket.emit(eventName, request.toJson(), object : Ack {
            override fun call(vararg args: Any?) {
                // Removing the callbacks stops clearEvent, the timeout cleanup, from running once
                // a reply has come.
                viewModel.eventsInProgress.remove(eventName)
                viewModel.socketIO.socketHandler.removeCallbacks(clearEvent)
                isAckledge.element = true
                if (viewModel.hasTableId(request) && eventName != "getGameDiscards") {
                    serverLogger(
                        "acknowledged event name: $eventName",
                        request["data"]["tableId"].toString(),
                        if (viewModel.hasGameId(request)) request["data"]["gameId"].toString() else ""
                    )
                }
                try {
                    // The bookkeeping above always runs, but the callback is reached only in store
                    // mode or while an activity is running. Otherwise the reply is dropped.
                    if (viewModel.isStore || currentActivity?.isRunning() == true || viewModel.activity?.isRunning() == true) {
                        // An ack with no arguments still completes the callback, with null.
                        if (args.isEmpty()) {
                            runOnMain {
                                callback?.invoke(null)
                            }
                            logUnlimited(
                                "${viewModel.socketIO.name}, ${viewModel.socketIO.socket.id()}, SocketIo:response, $eventName",
                                request.toJson()
                            )
                        } else if (args[0] != null) {
                            logUnlimited(
                                "${viewModel.socketIO.name}, ${viewModel.socketIO.socket.id()}, SocketIo:response, $eventName",
                                run {
                                    // Failing to stringify the argument logs the text "null"
                                    // instead of aborting the handler.
                                    try {
                                        args[0].toString()
                                    } catch (ex: Exception) {
                                        ex.printTrace()
                                        "null"
                                    }
                                }
                            )
                            try {
                                // If the JSON parse throws, the callback is not invoked.
                                val response =
                                    gson.fromJson<JsonElement>(args[0].toString())
                                callback?.let {
                                    runOnMain {
                                        try {
                                            it.invoke(response)
                                        } catch (ex: Exception) {
                                            ex.printTrace()
                                            runOnMain {}
                                        }
                                    }
                                }
                            } catch (ex: Exception) {
                                ex.printTrace()
                                runOnMain {}
                            }
                        }
                    }
                } catch (ex: Exception) {
                    // Any exception escaping the ack handling is reported with its message and
                    // frame details.
                    serverLogger("sending event ${ex.message}${ex.frameCrash()}")
                    runOnMain {}
                }
            }
        })
    }
}

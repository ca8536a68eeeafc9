/*
 * Sends one socket event whose request wraps the caller's data with the stored login token and a
 * language string, then handles the server's acknowledgement. The request is logged locally with
 * the token removed. For requests that carry a table id, the request is also sent to the server
 * logger. When the acknowledgement arrives, the bookkeeping shared with the view model is updated
 * before anything else: the event is removed from eventsInProgress, the pending clearEvent is
 * cancelled on the socket handler, and the shared acknowledged flag is set. The reply itself is
 * acted on only if the view model is in store mode or an activity is running; its first argument
 * is parsed into a JsonElement and passed to the callback on the main thread.
 */
package com.quareren.rummy.ui.game.viewModel

import io.socket.client.Ack as AckCallback
import com.github.salomonbrys.kotson.fromJson
import com.github.salomonbrys.kotson.get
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
import json.JsonArrayFactory
import kotlin.jvm.internal.Ref

internal class TournamentInfoEmitRunnable(
    private val data: Any?,
    private val socketViewModel: SocketIOViewModel,
    private val eventName: String,
    private val clearEvent: Runnable,
    private val acknowledged: Ref.BooleanRef,
    private val callback: ((Any?) -> Unit)?
) : Runnable {
    override fun run() {
        // Each step uses a safe call, so tokenS is null when the "loginInfo" preference is
        // missing, is not JSON with a token field, or has a null token.
        val tokenS = MyApplication.sharedPreferences.getString("loginInfo", null)?.let { gson.fromJson<JsonElement>(it) }?.get("token")?.string
        val dataElem = data.toJsonTree()
        val acceptLanguage = retrieveString("ENGLISH")
        // The request has the shape {token, data, accept_language}, and data is the caller's
        // object converted to a JSON tree.
        val request = JsonArrayFactory.jsonObjectOf("token" to tokenS, "data" to dataElem, "accept_language" to acceptLanguage)
        // The login token is left out of logged requests
        logUnlimited("${socketViewModel.socketIO.socket.id()}, SocketIo, $eventName", request.deepCopy().apply { remove("token") }.toJson())
        request.let {
            // The hasTableId check guards the tableId read below. getGameDiscards is never sent to
            // the server logger, and gameId falls back to an empty string when hasGameId is false.
            if (socketViewModel.hasTableId(it) && eventName != "getGameDiscards") {
                serverLogger(
                    "sending event name: $eventName value: ${it["data"]}",
                    it["data"]["tableId"].asString,
                    if (socketViewModel.hasGameId(it))
                        it["data"]["gameId"].asString
                    else
                        ""
                )
            }
        }
        // Inside the acknowledgement lambda, `it` is the array of arguments the server sent back.
        socketViewModel.socketIO.socket.emit(eventName, request.toJson(), AckCallback {
            // These three steps run before the activity check, so an event counts as finished and
            // clearEvent is cancelled even when the reply is then ignored.
            socketViewModel.eventsInProgress.remove(eventName)
            socketViewModel.socketIO.socketHandler.removeCallbacks(clearEvent)
            acknowledged.element = true
            request.let { if (socketViewModel.hasTableId(it) && eventName != "getGameDiscards")  serverLogger("acknowledged event name: $eventName", it["data"]["tableId"].asString, if (socketViewModel.hasGameId(it)) it["data"]["gameId"].asString else "") }
            try {
                if (socketViewModel.isStore || currentActivity?.isRunning() == true || socketViewModel.activity?.isRunning() == true) {
                    // With no reply arguments, the request (still without its token) is logged in
                    // place of a response body.
                    if (it.isEmpty()) {
                        runOnMain(TournamentInfoClearCallback(callback))
                        logUnlimited("${socketViewModel.socketIO.name}, ${socketViewModel.socketIO.socket.id()}, SocketIo:response, $eventName", request.deepCopy().apply { remove("token") }.toJson())
                    } else if (it[0] != null) {
                        // This string is used only for logging, and it becomes "null" if toString
                        // throws.
                        val responseS = try {
                            it[0].toString()
                        } catch (ex: Exception) {
                            printTrace(ex)
                            "null"
                        }
                        logUnlimited("${socketViewModel.socketIO.name}, ${socketViewModel.socketIO.socket.id()}, SocketIo:response, $eventName", responseS)

                        try {
                            val itS = it[0].toString()

                            // A parse failure here is caught below and printed, and the callback
                            // is not invoked.
                            val response = gson.fromJson<JsonElement>(itS)
                            if (callback != null) {
                                // The callback runs on the main thread, and any exception it
                                // throws is printed there instead of reaching the socket thread.
                                runOnMain {
                                    try {
                                        callback.invoke(response)
                                    } catch (ex: Exception) {
                                        printTrace(ex)
                                        runOnMain {
                                        }
                                    }
                                }
                            }

                        } catch (x: Exception) {
                            printTrace(x)
                            runOnMain {
                            }

                        }
                    }
                }
            } catch (ex: Exception) {
                // Any other failure while handling the reply is printed and also reported to the
                // server logger with the crash frame.
                printTrace(ex)
                serverLogger("sending event ${ex.frameCrash()}")

                runOnMain {
                }
            }
        })

    }

}

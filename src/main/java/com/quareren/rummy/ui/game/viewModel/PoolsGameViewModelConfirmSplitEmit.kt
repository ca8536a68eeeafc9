/*
 * Emits a Socket.IO event with an acknowledgement and turns the reply into an AnyModel for an
 * optional callback. The request carries the saved login token, the payload as a JSON tree and a
 * language string, and a token-free copy is logged before sending. When the ack arrives, the event
 * is removed from eventsInProgress, the clearEvent runnable is taken off the socket handler and
 * the shared acknowledged flag is set. The reply reaches the callback on the main thread only when
 * the view model is in store mode or an activity is running.
 */
package com.quareren.rummy.ui.game.viewModel

import com.github.salomonbrys.kotson.fromJson
import com.github.salomonbrys.kotson.get
import com.github.salomonbrys.kotson.string
import com.google.gson.JsonElement
import com.quareren.rummy.MyApplication
import com.quareren.rummy.base.AnyModel
import com.quareren.rummy.base.SocketIOViewModel
import com.quareren.rummy.base.currentActivity
import com.quareren.rummy.extensions.frameCrash
import com.quareren.rummy.extensions.gson
import com.quareren.rummy.extensions.isRunning
import com.quareren.rummy.extensions.log
import com.quareren.rummy.extensions.logUnlimited
import com.quareren.rummy.extensions.printTrace
import com.quareren.rummy.extensions.retrieveString
import com.quareren.rummy.extensions.runOnMain
import com.quareren.rummy.extensions.serverLogger
import com.quareren.rummy.extensions.toJson
import com.quareren.rummy.extensions.toJsonTree
import com.github.salomonbrys.kotson.jsonObject
import kotlin.jvm.internal.Ref
import io.socket.client.Ack as AckCallback

/**
 * Each run() builds and sends a fresh request, so running the same instance twice emits the event
 * twice.
 */
class PoolsGameViewModelConfirmSplitEmit(
    private val data: Any?,
    private val viewModel: SocketIOViewModel,
    private val eventName: String,
    private val clearEvent: Runnable,
    private val acknowledged: Ref.BooleanRef,
    private val callback: ((AnyModel?) -> Unit)?,
) : Runnable {
    override fun run() {
        // The token comes from parsing the "loginInfo" preference; it is null if the preference is
        // absent or its "token" field is missing or JSON null.
        val request = jsonObject(
            "token" to MyApplication.sharedPreferences.getString("loginInfo", null)?.let { gson.fromJson<JsonElement>(it) }?.asJsonObject?.get("token")?.takeUnless { it.isJsonNull }?.string,
            "data" to data.toJsonTree(),
            "accept_language" to "ENGLISH".retrieveString()
        )

        // The token is stripped from a deep copy only, so the emitted request keeps it while the
        // local log does not show it.
        request.deepCopy().apply { remove("token") }.toJson().log("${viewModel.socketIO.socket.id()}, SocketIo, $eventName")

        // Sending is logged to the server only when data has a tableId, and never for
        // getGameDiscards; gameId falls back to an empty string.
        if (viewModel.hasTableId(request) && eventName != "getGameDiscards")
            "sending event name: $eventName value: ${request["data"]}".serverLogger(
                request["data"]["tableId"],
                if (viewModel.hasGameId(request)) request["data"]["gameId"] else ""
            )

        viewModel.socketIO.socket.emit(eventName, request.toJson(), AckCallback { any ->
            viewModel.eventsInProgress.remove(eventName)
            // Cancelling clearEvent once the ack arrives keeps it from running later for an event
            // that has already finished.
            viewModel.socketIO.socketHandler.removeCallbacks(clearEvent)
            // The creator holds the same Ref, so setting it here tells them the server replied.
            acknowledged.element = true

            if (viewModel.hasTableId(request) && eventName != "getGameDiscards")
                "acknowledged event name: $eventName".serverLogger(
                    request["data"]["tableId"],
                    if (viewModel.hasGameId(request)) request["data"]["gameId"] else ""
                )

            // Failures anywhere in reply handling are sent to serverLogger using frameCrash,
            // instead of leaving the ack handler.
            try {

                // Responses are only handled in store mode or while a screen is still running
                if ((viewModel.isStore || currentActivity?.isRunning() == true || viewModel.activity?.isRunning() == true)) {
                    // With no ack arguments, the callback receives null, and the request (minus
                    // its token) is logged in place of a response.
                    if (any.isEmpty()) {
                        runOnMain {
                            callback?.invoke(null)
                        }
                        (viewModel.socketIO.name + ", " + viewModel.socketIO.socket.id() + ", SocketIo:response, $eventName").logUnlimited(request.deepCopy().apply { remove("token") }.toJson())
                    } else {
                        // A null first argument is skipped entirely: there is no log and no
                        // callback.
                        if (any[0] != null) {
                            (viewModel.socketIO.name + ", " + viewModel.socketIO.socket.id() + ", SocketIo:response, $eventName").logUnlimited(
                                try {
                                    // A failing toString is logged as "null" and does not block
                                    // the parsing that follows.
                                    any[0].toString()
                                } catch (e: java.lang.Exception) {
                                    e.printTrace()
                                    "null"
                                }
                            )
                            try {
                                // A parse failure passes null to the callback.
                                val response: AnyModel = gson.fromJson(any[0].toString())
                                callback?.let {
                                    runOnMain {
                                        try {
                                            // The callback's own exceptions are printed here and
                                            // do not fall through to the outer catch, so it is
                                            // never invoked again with null.
                                            it.invoke(response)
                                        } catch (e: Exception) {
                                            e.printTrace()
                                            runOnMain {
                                            }
                                        }
                                    }
                                }
                            } catch (e: Exception) {
                                e.printTrace()
                                runOnMain {
                                    callback?.invoke(null)
                                }
                            }
                        }
                    }

                }
            } catch (e: Exception) {
                "sending event ${e.frameCrash()}".serverLogger()
                runOnMain {
                }
            }
        })
    }
}

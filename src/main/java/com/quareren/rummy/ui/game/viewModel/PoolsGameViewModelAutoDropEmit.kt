/*
 * Sends one Socket.IO event with an acknowledgement and hands the server's reply back to a
 * callback. run() builds a request object from the stored login token, the payload and a language
 * string, logs a copy without the token, and emits it. The ack handler clears the event from the
 * view model's in-progress set, cancels the pending clearEvent runnable on the socket handler and
 * sets the shared acknowledged flag. It then parses the first ack argument into AnyModel and
 * delivers it on the main thread, but only in store mode or while an activity is running.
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
 * A new request object is built on every call to run(), so the token and language are read at send
 * time rather than at construction.
 */
class PoolsGameViewModelAutoDropEmit(
    private val data: Any?,
    private val viewModel: SocketIOViewModel,
    private val eventName: String,
    private val clearEvent: Runnable,
    private val acknowledged: Ref.BooleanRef,
    private val callback: ((AnyModel?) -> Unit)?,
) : Runnable {
    override fun run() {
        // The token is read from the "loginInfo" preference as JSON; a missing preference, or a
        // "token" field that is absent or JSON null, leaves the token null.
        val request = jsonObject(
            "token" to MyApplication.sharedPreferences.getString("loginInfo", null)?.let { gson.fromJson<JsonElement>(it) }?.asJsonObject?.get("token")?.takeUnless { it.isJsonNull }?.string,
            "data" to data.toJsonTree(),
            "accept_language" to "ENGLISH".retrieveString()
        )

        // deepCopy keeps the token removal from touching the request that is emitted, so the token
        // stays in the sent payload but not in the log.
        request.deepCopy().apply { remove("token") }.toJson().log("${viewModel.socketIO.socket.id()}, SocketIo, $eventName")

        // Server logging needs a tableId in the data and skips getGameDiscards; when there is no
        // gameId, an empty string is passed in its place.
        if (viewModel.hasTableId(request) && eventName != "getGameDiscards")
            "sending event name: $eventName value: ${request["data"]}".serverLogger(
                request["data"]["tableId"],
                if (viewModel.hasGameId(request)) request["data"]["gameId"] else ""
            )

        viewModel.socketIO.socket.emit(eventName, request.toJson(), AckCallback { any ->
            viewModel.eventsInProgress.remove(eventName)
            // Removing clearEvent here stops it from running after the ack has already arrived.
            viewModel.socketIO.socketHandler.removeCallbacks(clearEvent)
            // The flag is a Ref shared with whoever created this runnable, so they can see that
            // the ack arrived.
            acknowledged.element = true

            if (viewModel.hasTableId(request) && eventName != "getGameDiscards")
                "acknowledged event name: $eventName".serverLogger(
                    request["data"]["tableId"],
                    if (viewModel.hasGameId(request)) request["data"]["gameId"] else ""
                )

            // Any exception thrown while handling the reply is reported through serverLogger, so
            // it does not escape the ack handler.
            try {

                // Responses are only handled in store mode or while a screen is still running
                if ((viewModel.isStore || currentActivity?.isRunning() == true || viewModel.activity?.isRunning() == true)) {
                    // An ack with no arguments still completes the call: the callback gets null,
                    // and the log records the request because there is no response to show.
                    if (any.isEmpty()) {
                        runOnMain {
                            callback?.invoke(null)
                        }
                        (viewModel.socketIO.name + ", " + viewModel.socketIO.socket.id() + ", SocketIo:response, $eventName").logUnlimited(request.deepCopy().apply { remove("token") }.toJson())
                    } else {
                        // Only the first ack argument is used; if it is null, nothing is logged
                        // and the callback is never called.
                        if (any[0] != null) {
                            (viewModel.socketIO.name + ", " + viewModel.socketIO.socket.id() + ", SocketIo:response, $eventName").logUnlimited(
                                try {
                                    // If toString fails, the log shows "null" so the parse step
                                    // below still runs.
                                    any[0].toString()
                                } catch (e: java.lang.Exception) {
                                    e.printTrace()
                                    "null"
                                }
                            )
                            try {
                                // If parsing fails, the trace is printed and the callback receives
                                // null.
                                val response: AnyModel = gson.fromJson(any[0].toString())
                                callback?.let {
                                    runOnMain {
                                        // Exceptions from the callback itself are caught here, so
                                        // they never reach the parse-failure catch and the
                                        // callback is not called a second time with null.
                                        try {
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

/*
 * Builds a socket request from the stored login token, the given payload and a language string,
 * logs it, and emits it under eventName with an acknowledgement handler. When the server
 * acknowledges, the handler removes the event from the model's in-progress set, cancels the
 * pending clearEvent on the socket handler and sets the shared isAckledge flag, so whoever
 * scheduled clearEvent can tell the ack arrived. The reply is then parsed as JSON and passed to
 * the callback on the main thread, unless the model is not a store model and no related activity
 * is running.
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

import kotlin.jvm.internal.Ref

class SocketEventRunnable(
    private val data: Any?,
    private val model: SocketIOViewModel,
    private val eventName: String,
    private val clearEvent: Runnable,
    private val isAckledge: Ref.BooleanRef,
    private val callback: ((JsonElement?) -> Unit)?,
) : Runnable {
    override fun run() {
        // Parses the stored loginInfo JSON and takes its token field; the result is null when
        // nothing is stored or the field is missing or JSON null.
        val token =
            MyApplication.sharedPreferences.getString("loginInfo", null)
                ?.let { gson.fromJson<JsonElement>(it) }?.asJsonObject?.get("token")
                ?.takeUnless { it.isJsonNull }?.string

        val request = jsonObject(
            Pair("token", token),
            Pair(
                "data",
                data.toJsonTree()
            ),
            Pair("accept_language", retrieveString("ENGLISH")),
        )
        // Logs a deep copy with the token removed, so the request that is emitted still carries
        // the token.
        logUnlimited(
            "${model.socketIO.socket.id()}, SocketIo, ${eventName}",
            request.deepCopy().apply { remove("token") }.toJson(),
        )
        if (model.hasTableId(request)) {
            // Events whose data holds a tableId go to the server log with that table and, if
            // present, the gameId, except getGameDiscards.
            if (eventName != "getGameDiscards") {
                serverLogger(
                    "sending event name: $eventName value: ${request["data"]}",
                    request["data"]["tableId"].string,
                    if (model.hasGameId(request)) request["data"]["gameId"].string else ""
                )
            }

        }
        model.socketIO.socket.emit(eventName, request.toJson(), object : io.socket.client.Ack {
            override fun call(vararg args: Any?) {
                // These three steps run on every ack, before the activity check, so the
                // in-progress entry and the pending clearEvent are cleared even when the callback
                // is skipped.
                model.eventsInProgress.remove(eventName)
                model.socketIO.socketHandler.removeCallbacks(clearEvent)
                isAckledge.element = true
                if (model.hasTableId(request)) {
                    if (eventName != "getGameDiscards") {
                        serverLogger(
                            "acknowledged event name: $eventName",
                            request["data"]["tableId"].string,
                            if (model.hasGameId(request)) request["data"]["gameId"].string else ""
                        )
                    }

                }
                try {
                    // Returns without calling the callback when the model is not a store model and
                    // neither the current activity nor the model's own activity is running.
                    if (!model.isStore && currentActivity?.isRunning() != true && model.activity?.isRunning() != true) return
                    // An ack with no arguments still reaches the callback, with null as the
                    // response.
                    if (args.isEmpty()) {
                        runOnMain { callback?.invoke(null) }
                        logUnlimited(
                            "${model.socketIO.name}, ${model.socketIO.socket.id()}, SocketIo:" +
                                    "response, ${eventName}",
                            request.deepCopy().apply { remove("token") }.toJson()
                        )
                    } else if (args[0] != null) {
                        // The reply is turned to text once for the log; if that throws, the
                        // literal "null" is logged instead.
                        val responseText = try {
                            args[0].toString()
                        } catch (e: Exception) {
                            e.printTrace()
                            "null"
                        }
                        logUnlimited(
                            "${model.socketIO.name}, ${model.socketIO.socket.id()}, SocketIo:" +
                                    "response, ${eventName}",
                            responseText
                        )
                        try {
                            // Parsing uses the same text; a parse failure lands in the catch
                            // below, which calls the callback with null, while a null first
                            // argument calls nothing at all.
                            val response = gson.fromJson<JsonElement>(args[0].toString())
                            if (callback != null) {
                                runOnMain {
                                    try {
                                        callback.invoke(response)
                                    } catch (e: Exception) {
                                        e.printTrace()
                                        runOnMain { }
                                    }
                                }
                            }
                        } catch (e: Exception) {
                            e.printTrace()
                            runOnMain { callback?.invoke(null) }
                        }
                    }
                } catch (e: Exception) {
                    // Any failure in the reply handling is reported through serverLogger instead
                    // of propagating to the socket client.
                    serverLogger("sending event ${e.frameCrash()}")
                    runOnMain { }
                }
            }
        })
    }

}

/*
 * Sends one socket event and handles its acknowledgement. The request combines the token from the
 * stored login JSON, the payload as a JSON tree, and a language string. On ack, the in-progress
 * entry for eventName is removed, the scheduled clearEvent is cancelled on the socket handler, and
 * the shared isAckledge flag is set. The reply is then parsed and delivered to the callback on the
 * main thread, but only while the model is a store model or an activity is running.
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

class SocketEventSender(
    private val data: Any?,
    private val model: SocketIOViewModel,
    private val eventName: String,
    private val clearEvent: Runnable,
    private val isAckledge: Ref.BooleanRef,
    private val callback: ((JsonElement?) -> Unit)?
) : Runnable {
    override fun run() {
        // Reads the token field from the stored loginInfo JSON; with nothing stored the token is
        // null.
        val token =
            MyApplication.sharedPreferences.getString("loginInfo", null)
                ?.let { gson.fromJson<JsonElement>(it) }?.get("token")?.string

        val request = jsonObject(
            Pair("token", token),
            Pair(
                "data",
                data.toJsonTree()
            ),
            Pair("accept_language", retrieveString("ENGLISH")),
        )
        logUnlimited(
            "${model.socketIO.socket.id()}, SocketIo, ${eventName}",
            request.toJson(),
        )
        // Only requests whose data has a tableId are sent to the server log, and getGameDiscards
        // is left out of it.
        if (model.hasTableId(request)) {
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
                // Done before any activity check, so a late ack still clears the event's
                // bookkeeping and cancels clearEvent.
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
                    // When the model is not a store model and neither the current activity nor the
                    // model's activity is running, the reply is dropped and the callback is not
                    // called.
                    if (!model.isStore && currentActivity?.isRunning() != true && model.activity?.isRunning() != true) return
                    // An empty ack is delivered to the callback as null.
                    if (args.isEmpty()) {
                        runOnMain { callback?.invoke(null) }
                        logUnlimited(
                            "${model.socketIO.name}, ${model.socketIO.socket.id()}, SocketIo:" +
                                    "response, ${eventName}",
                            request.toJson()
                        )
                    } else if (args[0] != null) {
                        // Converts the first argument to text for logging, with the literal "null"
                        // logged if that conversion throws.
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
                            // On a parse failure here the catch only prints the trace, so the
                            // callback is not called; a null first argument also calls nothing.
                            val response = gson.fromJson<JsonElement>(args[0].toString())
                            if (callback != null) {
                                runOnMain {
                                    try {
                                        // The callback runs on the main thread, and an exception
                                        // it throws is printed there rather than rethrown.
                                        callback.invoke(response)
                                    } catch (e: Exception) {
                                        e.printTrace()
                                        runOnMain { }
                                    }
                                }
                            }
                        } catch (e: Exception) {
                            e.printTrace()
                            runOnMain { }
                        }
                    }
                } catch (e: Exception) {
                    // Failures anywhere in the reply handling are reported through serverLogger
                    // with the crash frame.
                    serverLogger("sending event ${e.frameCrash()}")
                    runOnMain { }
                }
            }
        })
    }

}

/*
 * Builds an authenticated request for one socket.io event, emits it, and handles the
 * acknowledgement inline by passing the decoded reply to the callback. run reads the stored login
 * token and wraps data with it and a language value. It logs the request without its token, then
 * emits the request as a JSON string. The acknowledgement repeats the steps of the separate ack
 * callback classes, but decodes the reply as plain Any. This class only removes the
 * eventsInProgress entry and the clearEvent post; adding that entry and posting clearEvent must
 * happen before run.
 */
package com.quareren.rummy.ui.game.viewModel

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
import com.github.salomonbrys.kotson.jsonObject
import kotlin.jvm.internal.Ref
import io.socket.client.Ack as AckCallback

class PointsEmitRunnable(
    private val data: Any?,
    private val model: SocketIOViewModel,
    private val eventName: String,
    private val clearEvent: Runnable,
    private val isAckledge: Ref.BooleanRef,
    private val callback: ((Any?) -> Unit)?,
) : Runnable {

    override fun run() {
        // The token is null when no loginInfo is stored; otherwise the stored string is parsed as
        // JSON and its token field is read as a string.
        val token = MyApplication.sharedPreferences.getString("loginInfo", null)
            ?.let { gson.fromJson<JsonElement>(it) }
            ?.let { it["token"].string }

        // The request always has the three keys token, data and accept_language. data is converted
        // to a JSON tree, so the caller may pass any object Gson can serialize.
        val request = jsonObject(
            "token" to token,
            "data" to data.toJsonTree(),
            "accept_language" to retrieveString("ENGLISH")
        )

        // deepCopy keeps the token in the request that is sent, while only the logged copy drops
        // it.
        logUnlimited(
            model.socketIO.socket.id() + ", SocketIo, " + eventName,
            request.deepCopy().apply { remove("token") }.toJson()
        )
        // This uses the same filter as the acknowledgement: table events other than
        // getGameDiscards are reported, with gameId empty when absent.
        if (model.hasTableId(request) && eventName != "getGameDiscards") {
            serverLogger(
                "sending event name: " + eventName + " value: " + request["data"],
                request["data"]["tableId"].asString,
                if (model.hasGameId(request)) request["data"]["gameId"].asString else ""
            )
        }

        // The request is sent as a JSON string rather than a JSON object; the callback below runs
        // when the server acknowledges.
        model.socketIO.socket.emit(eventName, request.toJson(),
            object : AckCallback {
                override fun call(vararg args: Any?) {
                    // These three steps run first on every acknowledgement, so the event is no
                    // longer in progress and clearEvent will not fire, even if the reply is later
                    // dropped.
                    model.eventsInProgress.remove(eventName)
                    model.socketIO.socketHandler.removeCallbacks(clearEvent)
                    isAckledge.element = true
                    if (model.hasTableId(request) && eventName != "getGameDiscards") {
                        serverLogger(
                            "acknowledged event name: " + eventName,
                            request["data"]["tableId"].asString,
                            if (model.hasGameId(request)) request["data"]["gameId"].asString else ""
                        )
                    }
                    try {
                        // The callback is reached only while model.isStore is set or the current
                        // or model activity is running; otherwise the reply is dropped after the
                        // steps above.
                        if ((model.isStore) || ((currentActivity?.isRunning() == true) || (model.activity?.isRunning() == true))) {
                            // No arguments means the callback receives null; a reply whose first
                            // argument is null calls nothing.
                            if (args.isEmpty()) {
                                runOnMain {
                                    callback?.let { it(null) }
                                }
                                logUnlimited(
                                    model.socketIO.name + ", " + model.socketIO.socket.id() + ", SocketIo:response, $eventName",
                                    request.deepCopy().apply { remove("token") }.toJson()
                                )
                            } else if (args[0] != null) {
                                logUnlimited(
                                    model.socketIO.name + ", " + model.socketIO.socket.id() + ", SocketIo:response, $eventName",
                                    try {
                                        args[0].toString()
                                    } catch (exception: Exception) {
                                        exception.printTrace()
                                        "null"
                                    }
                                )

                                try {
                                    // Parsing into Any yields Gson's generic values, such as maps
                                    // and lists, instead of a model class.
                                    val response = gson.fromJson<Any>(args[0].toString())

                                    callback?.let { r ->
                                        runOnMain {
                                            try {
                                                // An exception thrown by the callback is caught on
                                                // the main thread and only printed.
                                                r(response)
                                            } catch (exception: Exception) {
                                                exception.printTrace()
                                                // no further error handling on the main thread
                                                runOnMain { }
                                            }
                                        }
                                    }
                                } catch (exception: Exception) {
                                    exception.printTrace()
                                    // no further error handling on the main thread
                                    runOnMain { }
                                }
                            }
                        }
                    } catch (exception: Exception) {
                        serverLogger(
                            "sending event " + exception.message + exception.frameCrash()
                        )
                        // no further error handling on the main thread
                        runOnMain { }
                    }
                }
            })
    }
}

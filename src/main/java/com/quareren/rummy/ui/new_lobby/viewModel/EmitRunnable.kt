/*
 * Sends one socket event and handles its reply. run() builds a request from the stored login
 * token, the data converted to a JSON tree and a language string. It logs the request without the
 * token, writes a server log entry when the data carries a table id, then emits it. The inline
 * acknowledgement repeats the steps of DynamicPlanAckCallback: it clears the event's bookkeeping,
 * then, if the store flag or a running activity allows, passes the callback null for an empty
 * reply or the parsed DynamicPlanResponse on the main thread.
 */
package com.quareren.rummy.ui.new_lobby.viewModel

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
import com.quareren.rummy.ui.lobby.model.DynamicPlanResponse
import kotlin.jvm.internal.Ref
import com.github.salomonbrys.kotson.jsonObject

class EmitRunnable (
    private val data: Any?,
    private val viewModel: SocketIOViewModel,
    private val eventName: String,
    private val clearEvent: Runnable,
    private val isAckledge: Ref.BooleanRef,
    private val callback: ((DynamicPlanResponse?) -> Unit)?,
    ): Runnable {

    override fun run() {

        // The login info is read from shared preferences on every run; if the preference is
        // absent, token is null and the request goes out anyway.
        val loginInfo = MyApplication.sharedPreferences.getString("loginInfo", null)
            ?.let { gson.fromJson<JsonElement>(it) }
        val token = loginInfo?.get("token")?.string
        // The emitted request keeps the token; the logging below works on a deep copy, so removing
        // the token there does not change what emit sends.
        val request = jsonObject(
            "token" to token,
            "data" to data.toJsonTree(),
            "accept_language" to retrieveString("ENGLISH")
        )
        // the login token is left out of the logged request
        logUnlimited(viewModel.socketIO.socket.id()+", SocketIo, "+eventName, request.deepCopy().apply { remove("token") }.toJson())
        // getGameDiscards is left out of the server log even for table events, and gameId is
        // logged as an empty string when the data has none.
        if(viewModel.hasTableId(request) && eventName != "getGameDiscards") {
            serverLogger(desc = "sending event name: $eventName value: ${request["data"]}",
                tableIdS = request["data"]["tableId"].string,
                gameIdS = if(viewModel.hasGameId(request)) request["data"]["gameId"].string else ""
            )
        }
        // The payload goes out as a JSON string, and the anonymous Ack captures request, callback
        // and isAckledge so the reply is handled against this send.
        viewModel.socketIO.socket.emit(eventName, request.toJson(), object : AckCallback {
            override fun call(vararg args: Any?) {
                // Bookkeeping comes before the activity check, so even an ignored reply removes
                // the event from eventsInProgress, drops any pending clearEvent post and sets the
                // shared flag.
                viewModel.eventsInProgress.remove(eventName)
                viewModel.socketIO.socketHandler.removeCallbacks(clearEvent)
                isAckledge.element = true

                if (viewModel.hasTableId(request) && eventName != "getGameDiscards") {
                    serverLogger(
                        desc = "acknowledged event name: $eventName",
                        tableIdS = request["data"]["tableId"].string,
                        gameIdS = if(viewModel.hasGameId(request)) request["data"]["gameId"].string else ""
                    )
                }


                try {
                    // When isStore is false and neither activity is running, the reply is dropped
                    // and the callback never runs.
                    if (!viewModel.isStore && !(currentActivity?.isRunning() == true) && !(viewModel.activity?.isRunning() == true)) {
                        return
                    }

                    // An empty reply still reaches the callback as null; a reply whose first
                    // argument is null falls through both branches and does nothing.
                    if (args.isEmpty()) {
                        runOnMain { callback?.invoke(null) }

                        // the login token is left out of the logged request
                        logUnlimited(
                            "${viewModel.socketIO.name}, ${viewModel.socketIO.socket.id()}, SocketIo:response, $eventName",
                            request.deepCopy().apply { remove("token") }.toJson()
                        )
                    }

                    else if (args[0] != null) {
                        logUnlimited(
                            "${viewModel.socketIO.name}, ${viewModel.socketIO.socket.id()}, SocketIo:response, $eventName",
                            try {
                                args[0].toString()
                            } catch (e: Exception) {
                                e.printTrace()
                                "null"
                            }
                        )

                        try {
                            // Parses the string form of the first argument; a parse failure skips
                            // the callback and only prints the trace.
                            val result = gson.fromJson<DynamicPlanResponse>(args[0].toString())
                            if (callback != null) {
                                runOnMain {
                                    try {
                                        callback.invoke(result)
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

                            }
                        }
                    }
                } catch (e: Exception) {
                    e.printTrace()
                    serverLogger(desc = "sending event ${e.frameCrash()}")
                    runOnMain {

                    }
                }
            }
        })
    }
}

package com.quareren.rummy.ui.game.viewModel

import io.socket.client.Ack
import com.github.salomonbrys.kotson.fromJson
import com.github.salomonbrys.kotson.get
import com.github.salomonbrys.kotson.jsonObject
import com.github.salomonbrys.kotson.string
import com.google.gson.JsonElement
import com.quareren.rummy.MyApplication
import com.quareren.rummy.base.AnyModel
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

/**
 * Builds the request envelope (stored login token, data, language), sends it as eventName and
 * hands the parsed acknowledgement to callback.
 */
class EmitEventRunnable(
    private val data: Any?,
    private val viewModel: SocketIOViewModel,
    private val eventName: String,
    private val clearEvent: Runnable,
    private val isAckledge: Ref.BooleanRef,
    private val callback: ((AnyModel?) -> Unit)?,
) : Runnable {
    override fun run() {
        // Token is null when no "loginInfo" is stored or it has no "token" field.
        val request = jsonObject(
            "token" to MyApplication.sharedPreferences.getString("loginInfo", null)?.let { gson.fromJson<JsonElement>(it) }?.get("token")?.string,
            "data" to data.toJsonTree(),
            "accept_language" to retrieveString("ENGLISH")
        )

        // the auth token is left out of logged copies of the request
        logUnlimited("${viewModel.socketIO.socket.id()}, SocketIo, $eventName", request.deepCopy().apply { remove("token") }.toJson())
        // Events carrying a tableId are reported to the server log, except getGameDiscards; gameId
        // is sent only when present, otherwise an empty string.
        if (viewModel.hasTableId(request) && eventName != "getGameDiscards") {
            serverLogger("sending event name: $eventName value: ${request["data"]}", request["data"]["tableId"].string, if (viewModel.hasGameId(request)) request["data"]["gameId"].string else "")
        }

        viewModel.socketIO.socket.emit(eventName, request.toJson(), object : Ack {
            override fun call(vararg data: Any?) {
                // Any acknowledgement, even an empty one, ends the event: it leaves
                // eventsInProgress, the pending clearEvent is cancelled and the shared isAckledge
                // flag is set.
                viewModel.eventsInProgress.remove(eventName)
                viewModel.socketIO.socketHandler.removeCallbacks(clearEvent)
                isAckledge.element = true
                if (viewModel.hasTableId(request) && eventName != "getGameDiscards") {
                    serverLogger("acknowledged event name: $eventName", request["data"]["tableId"].string, if (viewModel.hasGameId(request)) request["data"]["gameId"].string else "")
                }
                try {
                    // This runs after the bookkeeping above, so a dropped response still clears
                    // the event. Outside the store with no running activity, callback is never
                    // invoked.
                    if (!viewModel.isStore() && currentActivity?.isRunning() != true && viewModel.activity?.isRunning() != true) {
                        return
                    }
                    // An empty acknowledgement still completes the caller with null.
                    if (data.isEmpty()) {
                        runOnMain { callback?.invoke(null) }
                        logUnlimited("${viewModel.socketIO.name}, ${viewModel.socketIO.socket.id()}, SocketIo:response, $eventName", request.deepCopy().apply { remove("token") }.toJson())
                    } else data[0]?.let {
                        // If toString throws, "null" is logged and parsing is still attempted.
                        logUnlimited("${viewModel.socketIO.name}, ${viewModel.socketIO.socket.id()}, SocketIo:response, $eventName", try {
                            it.toString()
                        } catch (e: Exception) {
                            e.printTrace()
                            "null"
                        })
                        try {
                            // If parsing throws, callback gets null.
                            val anyModel = gson.fromJson<AnyModel>(it.toString())
                            if(callback!=null){
                                // Callback runs on the main thread, and its exceptions are caught
                                // there.
                                runOnMain{
                                    try{
                                        callback.invoke(anyModel)
                                    } catch (e: Exception) {
                                        e.printTrace()
                                        runOnMain {}
                                    }
                                }
                            }

                        } catch (e: Exception) {
                            e.printTrace()
                            runOnMain { callback?.invoke(null) }
                        }

                    }
                } catch (e: Exception) {
                    serverLogger("sending event ${e.message}${e.frameCrash()}")
                    runOnMain {}
                }
            }
        })
    }
}

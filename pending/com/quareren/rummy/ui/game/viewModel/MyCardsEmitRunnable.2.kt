package com.quareren.rummy.ui.game.viewModel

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
import com.github.salomonbrys.kotson.fromJson
import com.github.salomonbrys.kotson.get
import com.github.salomonbrys.kotson.string
import io.socket.client.Ack
import com.github.salomonbrys.kotson.jsonObject
import com.google.gson.JsonPrimitive
import kotlin.jvm.internal.Ref

/**
 * Emits eventName with a request built from the stored token and data. The acknowledgement handler
 * clears in-progress state and sets acknowledged.
 */
class MyCardsEmitRunnable(
    private val data: Any?,
    private val viewModel: SocketIOViewModel,
    private val eventName: String,
    private val clearEvent: Runnable,
    private val acknowledged: Ref.BooleanRef,
    private val callback: ((MyCardsResponse?) -> Unit)?,
) : Runnable {

    override fun run() {
        // The token is null when loginInfo is missing or has no token key.
        val request = jsonObject("token" to MyApplication.sharedPreferences
            .getString("loginInfo", null)
            ?.let { gson.fromJson<JsonElement>(it) }?.get("token")?.string, "data" to data.toJsonTree(), "accept_language" to retrieveString("ENGLISH"))

        // The auth token is left out of the logged request
        "${viewModel.socketIO.socket.id()}, SocketIo, $eventName".logUnlimited(request.deepCopy().apply { remove("token") }.toJson())

        // Only requests carrying a table id are sent to the server log, and getGameDiscards never
        // is. The game id is logged as an empty string when absent.
        if(viewModel.hasTableId(request) && eventName != "getGameDiscards") {
            serverLogger("sending event name: $eventName value: ${request["data"]}", request["data"]["tableId"].string, if(viewModel.hasGameId(request)) request["data"]["gameId"].string else "")
        }

        // The handler clears the in-progress mark and cancels clearEvent before the activity
        // check, so both happen even when the reply is dropped.
        viewModel.socketIO.socket.emit(eventName, request.toJson(), Ack { args ->
            viewModel.eventsInProgress.remove(eventName)
            viewModel.socketIO.socketHandler.removeCallbacks(clearEvent)

            // Anyone holding the same Ref sees that a reply arrived.
            acknowledged.element = true

            if(viewModel.hasTableId(request) && eventName != "getGameDiscards") {
                serverLogger("acknowledged event name: $eventName", request["data"]["tableId"].string, if(viewModel.hasGameId(request)) request["data"]["gameId"].string else "")
            }

            try {
                // Responses are dropped when no running activity can receive them
                if (!viewModel.isStore() && currentActivity?.isRunning() != true && viewModel.activity?.isRunning() != true) return@Ack

                when {
                    // An acknowledgement with no arguments still reaches the callback, with null.
                    args.isEmpty() -> {
                        runOnMain { callback?.invoke(null) }
                        "${viewModel.socketIO.name}, ${viewModel.socketIO.socket.id()}, SocketIo:response, $eventName".logUnlimited(request.deepCopy().apply { remove("token") }.toJson())
                    }
                    // When the first argument is null, nothing is logged and the callback never
                    // runs.
                    args[0] != null -> {
                        "${viewModel.socketIO.name}, ${viewModel.socketIO.socket.id()}, SocketIo:response, $eventName".logUnlimited(try {
                            args[0].toString()
                        } catch (e: Exception) {
                            e.printTrace()
                            "null"
                        })

                        try {
                            // A reply that fails to parse is caught, and the callback gets null.
                            val model = gson.fromJson<MyCardsResponse>(args[0].toString())
                            callback?.let {
                                // The callback runs on the main thread, and exceptions it throws
                                // are caught there.
                                runOnMain {
                                    try {
                                        it(model)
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
                }
            } catch (e: Exception) {
                e.printTrace()
                serverLogger("sending event ${e.frameCrash()}")
                runOnMain { }
            }
        })
    }
}

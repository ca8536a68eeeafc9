/*
 * Sends one socket event whose body holds the saved login token, the given data as a JSON tree and
 * a language string, then handles the server's acknowledgement. On acknowledgement it drops the
 * event from the view model's in-progress set, cancels the pending clearEvent on the socket
 * handler and sets the shared isAckledge flag. The reply's first argument is parsed as JoinTable
 * and handed to the optional callback on the main thread, with null for an empty reply or a parse
 * failure.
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
import com.quareren.rummy.ui.game.model.JoinTable
import kotlin.jvm.internal.Ref

class JoinTableEmitRunnable(
    private val data: Any,
    private val viewModel: SocketIOViewModel,
    private val eventName: String,
    private val clearEvent: Runnable,
    private val isAckledge: Ref.BooleanRef,
    private val callback: ((JoinTable?) -> Unit)?
) : Runnable {
    override fun run() {
        val request = jsonObject(
            "token" to MyApplication.sharedPreferences.getString("loginInfo", null)?.let {
                gson.fromJson<JsonElement>(it)
            }?.run {
                this["token"].string
            },
            "data" to data.toJsonTree(),
            "accept_language" to retrieveString("ENGLISH")
        )
        // Only data and accept_language are logged, so the token stays out of the local log.
        logUnlimited("${viewModel.socketIO.socket.id()}, SocketIo, $eventName", jsonObject("data" to request["data"], "accept_language" to request["accept_language"]).toJson())
        // Server logging needs a tableId in the data and skips getGameDiscards; gameId is sent as
        // an empty string when missing.
        if (viewModel.hasTableId(request) && eventName != "getGameDiscards")
            serverLogger("sending event name: $eventName value: ${request["data"]}", request["data"]["tableId"].string, if (viewModel.hasGameId(request)) request["data"]["gameId"].string else "")
        viewModel.socketIO.socket.emit(
            eventName, request.toJson()
        ) { args ->
            viewModel.eventsInProgress.remove(eventName)
            viewModel.socketIO.socketHandler.removeCallbacks(clearEvent)
            isAckledge.element = true
            if (viewModel.hasTableId(request) && eventName != "getGameDiscards")
                serverLogger("acknowledged event name: $eventName", request["data"]["tableId"].string, if (viewModel.hasGameId(request)) request["data"]["gameId"].string else "")
            try {
                // With isStore false and neither the current nor the view model's activity
                // running, the reply is dropped and the callback is not called.
                if (!viewModel.isStore && ((currentActivity?.isRunning() != true) && (viewModel.activity?.isRunning() != true))) return@emit
                if (args.isEmpty()) {
                    runOnMain {
                        callback?.invoke(null)
                    }
                    logUnlimited("${viewModel.socketIO.name}, ${viewModel.socketIO.socket.id()}, SocketIo:response, $eventName", jsonObject("data" to request["data"], "accept_language" to request["accept_language"]).toJson())

                } else if (args[0] != null) {
                    // If the reply cannot be turned into a string, the text "null" is logged in
                    // its place.
                    logUnlimited("${viewModel.socketIO.name}, ${viewModel.socketIO.socket.id()}, SocketIo:response, $eventName", try {
                        args[0].toString()
                    } catch (e: Exception) {
                        e.printTrace()
                        "null"
                    })
                    try {
                        // A reply that fails to parse as JoinTable is printed and the callback is
                        // called with null.
                        val result = gson.fromJson<JoinTable>(args[0].toString())
                        // Parsing still runs when there is no callback, so a bad reply is printed
                        // either way.
                        if (callback != null) {
                            runOnMain {
                                try {
                                    callback.invoke(result)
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
                // Any other failure while handling the reply is printed and reported to the server
                // log.
                e.printTrace()
                serverLogger("sending event ${e.frameCrash()}")
                runOnMain { }
            }
        }
    }
}

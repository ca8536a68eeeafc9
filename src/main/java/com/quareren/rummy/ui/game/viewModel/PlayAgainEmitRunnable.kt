/*
 * Emits one socket event with the caller's data, the saved login token and a language string, then
 * hands the acknowledgement to an optional callback on the main thread. run builds, logs and emits
 * the request. Its Ack lambda removes eventName from the view model's in-progress set, cancels
 * clearEvent on socketHandler and sets the shared isAckledge flag, before turning the first ack
 * argument into an AnyModel.
 */
package com.quareren.rummy.ui.game.viewModel

import com.github.salomonbrys.kotson.fromJson
import com.github.salomonbrys.kotson.get
import com.github.salomonbrys.kotson.jsonObject
import com.github.salomonbrys.kotson.string
import com.google.gson.JsonElement
import com.quareren.rummy.MyApplication
import com.quareren.rummy.base.AnyModel
import com.quareren.rummy.base.SocketIOViewModel
import com.quareren.rummy.base.currentActivity
import com.quareren.rummy.extensions.*
import io.socket.client.Ack
import kotlin.jvm.internal.Ref

class PlayAgainEmitRunnable(
    private val data: Any?,
    private val viewModel: SocketIOViewModel,
    private val eventName: String,
    private val clearEvent: Runnable,
    private val isAckledge: Ref.BooleanRef,
    private val callback: ((AnyModel?) -> Unit)?,
) : Runnable {
    override fun run() {
        // Missing loginInfo leaves the request's token null.
        val loginInfo = MyApplication.sharedPreferences.getString("loginInfo", null)?.let {
            gson.fromJson<JsonElement>(it)
        }
        val request = jsonObject(
            "token" to loginInfo?.let { it["token"].string },
            "data" to data.toJsonTree(),
            "accept_language" to retrieveString("ENGLISH")
        )
        // This local log is written for every event, before the tableId check below.
        logUnlimited("${viewModel.socketIO.socket.id()}, SocketIo, $eventName", request.toJson())
        // Only requests whose data holds a tableId go to the server log, with gameId or an empty
        // string, and getGameDiscards is excluded.
        if (viewModel.hasTableId(request) && eventName != "getGameDiscards") {
            serverLogger(
                "sending event name: $eventName value: ${request["data"]}",
                request["data"]["tableId"].string,
                if (viewModel.hasGameId(request)) request["data"]["gameId"].string else ""
            )
        }

        viewModel.socketIO.socket.emit(eventName, request.toJson(), Ack { args ->
            viewModel.eventsInProgress.remove(eventName)
            // Cancelling clearEvent here keeps it from firing after the acknowledgement.
            viewModel.socketIO.socketHandler.removeCallbacks(clearEvent)
            // Callers sharing this Ref can read that the ack has arrived.
            isAckledge.element = true
            if (viewModel.hasTableId(request) && eventName != "getGameDiscards") {
                serverLogger(
                    "acknowledged event name: $eventName",
                    request["data"]["tableId"].string,
                    if (viewModel.hasGameId(request)) request["data"]["gameId"].string else ""
                )
            }
            try {
                // Nothing is delivered unless the view model is a store or one of the two
                // activities reports running.
                if (viewModel.isStore || currentActivity?.isRunning == true || viewModel.activity?.isRunning == true) {
                    if (args.isEmpty()) {
                        // An empty ack still reaches the callback, as null.
                        runOnMain { callback?.invoke(null) }
                        logUnlimited(
                            "${viewModel.socketIO.name}, ${viewModel.socketIO.socket.id()}, SocketIo:response, $eventName",
                            request.toJson()
                        )

                    } else {
                        // A null first argument gets no response log and no callback.
                        if (args[0] != null) {
                            logUnlimited(
                                "${viewModel.socketIO.name}, ${viewModel.socketIO.socket.id()}, SocketIo:response, $eventName",
                                try {
                                    args[0].toString()
                                } catch (e: Exception) {
                                    printTrace(e)
                                    "null"
                                }
                            )
                            try {
                                // The first ack argument is parsed from its string form; if
                                // parsing throws, the trace is printed and the callback is not
                                // called at all.
                                val response = gson.fromJson<AnyModel>(args[0].toString())
                                callback?.let {
                                    runOnMain {
                                        // Exceptions thrown by the callback are caught and only
                                        // printed.
                                        try {
                                            it(response)
                                        } catch (e: Exception) {
                                            printTrace(e)
                                            runOnMain { }
                                        }
                                    }
                                }
                            } catch (e: Exception) {
                                printTrace(e)
                                runOnMain { }
                            }
                        }
                    }
                }
            } catch (e: Exception) {
                // Failures elsewhere in the ack handler go to the server log, followed by
                // e.frameCrash().
                serverLogger("${e.message}sending event ${e.frameCrash()}")
                runOnMain { }
            }
        })
    }

}
